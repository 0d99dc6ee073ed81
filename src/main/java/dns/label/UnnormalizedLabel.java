package dns.label;

/** an "xn--" label that IDNA turns into other text */
public final class UnnormalizedLabel extends IdnLabelBase {
	protected UnnormalizedLabel(String text) {
		super(text);
	}
}
