package event;

/**
 * Posted when back is pressed during contact binding.
 */
public class BackNavigationEvent {
}
