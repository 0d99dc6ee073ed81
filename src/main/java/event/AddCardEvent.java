package event;

/**
 * Posted when "add card" is chosen in the card list popup.
 */
public class AddCardEvent {
}
