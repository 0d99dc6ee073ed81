package event;

/**
 * Posted after the login password was set.
 */
public class PasswordSetEvent {
}
