// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("the SDK is not initialised");
    }
}
