/*
 * Picks the concrete class for label text that fromString did not treat as IDN: a leading
 * underscore is checked first, then a leading or trailing hyphen, otherwise a plain label.
 */
package dns.label;

public abstract class AbstractLabel extends DomainLabel {
	protected AbstractLabel(String text) {
		super(text);
	}
	protected static DomainLabel create(String text) {
		if (UnderscoreLabel.startsWithUnderscore(text)) {
			return new UnderscoreLabel(text);
		}
		if (HyphenLabel.isHyphenated(text)) {
			return new HyphenLabel(text);
		}
		return new PlainLabel(text);
	}
}
