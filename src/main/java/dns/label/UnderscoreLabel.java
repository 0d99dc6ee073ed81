/*
 * Label type for text beginning with an underscore; fromString rejects empty text before this
 * check runs.
 */
package dns.label;

// 下划线标签
public final class UnderscoreLabel extends AbstractLabel {
	protected UnderscoreLabel(String text) {
		super(text);
	}

	protected static boolean startsWithUnderscore(String text) {
	  return text.charAt(0) == '_';
	}
}
