package event;

/**
 * Posted after the loyalty card list was synced. Status and result code are the same value; 0
 * means the list was updated.
 */
public class LoyaltyCardUpdateEvent {

    private final int status;

    public LoyaltyCardUpdateEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getResultCode() {
        return status;
    }
}
