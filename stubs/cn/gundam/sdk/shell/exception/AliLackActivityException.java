// Stand-in for the UC game SDK (sign-in and billing), which no registry serves; see README.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException() {
        super("no activity given");
    }
}
