package event;

/**
 * Posted after the pay passcode was reset.
 */
public class PayPwdResetEvent {
}
