/*
 * Checked exception carrying only an int error code; its message stays null.
 */
package app.ui;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }
}
