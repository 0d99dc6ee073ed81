package event;

/**
 * Posted after a login; the stored token is verified again.
 */
public class LoginEvent {
}
