/*
 * Recognizes IDN labels whose third and fourth characters are hyphens, such as "xn--abc".
 */
package dns.label;

/** labels with hyphens as third and fourth character */
public class PunycodeLabel extends IdnLabel {
  protected PunycodeLabel(String text) {
    super(text);
  }
  public static boolean isPunycode(String text) {
    if (!isIdnLabel(text)) {
      return false;
    }
    return hasAcePrefix(text);
  }
  /**
   * Needs at least four characters and ignores what the first two are.
   */
  static boolean hasAcePrefix(String text) {
    return text.length() >= 4 &&
      text.charAt(2) == '-' &&
      text.charAt(3) == '-';
  }
}
