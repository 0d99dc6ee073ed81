/*
 * Label type for text whose first or last character is a hyphen; "-a" and "a-" qualify, "a-b" does
 * not.
 */
package dns.label;

public final class HyphenLabel extends AbstractLabel {
  protected HyphenLabel(String text) {
    super(text);
  }
  protected static boolean isHyphenated(String text) {
    if (text.isEmpty()) {
      return false;
    }
  	if (text.charAt(0) == '-') {
  		return true;
  	}
  	return text.charAt(text.length()-1) == '-';
  }
}
