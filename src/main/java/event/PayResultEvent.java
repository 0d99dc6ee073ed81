package event;

/**
 * Posted when a payment succeeded. The data is the OrderInfo of the paid order.
 */
public class PayResultEvent {

    private final Object data;

    public PayResultEvent(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
