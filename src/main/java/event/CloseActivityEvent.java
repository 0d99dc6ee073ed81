package event;

/**
 * Asks the passcode screens to close.
 */
public class CloseActivityEvent {
}
