package event;

/**
 * Posted when back is pressed on the payment screen.
 */
public class BackEvent {
}
