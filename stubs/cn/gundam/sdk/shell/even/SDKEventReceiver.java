// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.gundam.sdk.shell.even;

/** A receiver's methods marked with {@link Subscribe} hear the SDK's events. */
public abstract class SDKEventReceiver {
}
