package event;

/**
 * Posted after the pay passcode was set.
 */
public class PayPwdSetEvent {
}
