package event;

/**
 * Posted when the card scanner returns without a result.
 */
public class BankCardScanBackEvent {
}
