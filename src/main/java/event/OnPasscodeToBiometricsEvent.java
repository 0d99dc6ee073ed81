package event;

/**
 * Posted when the passcode step hands over to biometrics setup.
 */
public class OnPasscodeToBiometricsEvent {
}
