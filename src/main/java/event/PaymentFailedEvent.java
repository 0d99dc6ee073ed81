package event;

/**
 * Posted when a payment failed or was left. The data is the OrderInfo carrying the error, or null.
 */
public class PaymentFailedEvent {

    private final Object data;

    public PaymentFailedEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
