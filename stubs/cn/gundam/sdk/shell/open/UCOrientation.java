// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}
