package dns.label;

/** a label that is not LDH, has no leading underscore and no leading or trailing hyphen */
public final class PlainLabel extends AbstractLabel {
	protected PlainLabel(String text) {
		super(text);
	}
}
