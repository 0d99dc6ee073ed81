package event;

/**
 * Posted when the purchase result page is closed.
 */
public class PageCloseEvent {
}
