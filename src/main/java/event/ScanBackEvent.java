package event;

/**
 * Posted when the scanner returns; the token is the scanned pay token.
 */
public class ScanBackEvent {

    private final String token;

    public ScanBackEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
