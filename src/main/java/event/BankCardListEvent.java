package event;

/**
 * Posted after the bank card list was synced. Subscribers read the same code as status, result
 * code or type; 0 means the list was updated.
 */
public class BankCardListEvent {

    private final int status;

    public BankCardListEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getResultCode() {
        return status;
    }

    public int getType() {
        return status;
    }
}
