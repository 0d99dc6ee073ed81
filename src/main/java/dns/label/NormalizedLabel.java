package dns.label;

/** an "xn--" label that IDNA leaves as it is */
public final class NormalizedLabel extends IdnLabelBase {
	protected NormalizedLabel(String text) {
		super(text);
	}
}
