/*
 * Tells whether text is an LDH label and builds the matching label object, sending ACE-prefixed
 * text to the xn-prefix or punycode label types.
 */
package dns.label;

/** labels of letters, digits and inner hyphens (LDH) */
public class IdnLabel extends DomainLabel {
	protected IdnLabel(String text) {
		super(text);
	}

	public static boolean isIdnLabel(String text) {
		if (text.isEmpty() || HyphenLabel.isHyphenated(text)) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only ASCII letters, digits and hyphens pass; an underscore or any non-ASCII letter
			// rejects the text.
			boolean ldh = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '-';
			if (!ldh) {
				return false;
			}
		}
		return true;
	}

	protected static DomainLabel createIdnLabel(String text) {
		if (PunycodeLabel.hasAcePrefix(text)) {
			if (IdnLabelBase.isXnPrefix(text)) {
				return IdnLabelBase.create(text);
			}
			return new PunycodeLabel(text);
		}
		return new IdnLabel(text);
	}
}
