// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.gundam.sdk.shell.param;

import java.util.HashMap;

/** Named call parameters. */
public class SDKParams extends HashMap<String, Object> {
}
