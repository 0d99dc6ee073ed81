/*
 * Holds one DNS label's text and builds the matching subclass for it. fromString rejects null or
 * empty text, sends IDN labels to IdnLabel and everything else through AbstractLabel.create. While
 * validationEnabled is true, the constructor encodes the text as US-ASCII and rejects more than 63
 * bytes. The bytes and the lowercase form are cached per instance. equals and hashCode use the
 * exact text, while ordering compares lowercased text.
 */
package dns.label;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public abstract class DomainLabel  implements CharSequence, Comparable {
	/**
	 * This field is initialized before validationEnabled below, so during this call the flag still
	 * holds its default false and the constructor skips the length check.
	 */
	public static final DomainLabel WILDCARD = fromString("*");

	/** whether to check the label length when it is created */
	public static boolean validationEnabled = true;

	public static class TextTooLongException extends IllegalArgumentException {
		private static final long serialVersionUID = 1L;

		public final String text;

		TextTooLongException(String text) {
			this.text = text;
		}
	}

	public final String text;

	// cache
	private transient byte[] asciiBytes;
	// cache the result of toLowerCaseLabel
	private transient DomainLabel lowerCase;

	protected DomainLabel(String text) {
		this.text = text;
		if (!validationEnabled) { return; }
		// encode the text as ascii to check its length
		encodeAscii();
		// For example, a 64-character label throws TextTooLongException, which keeps the text.
		// Characters outside US-ASCII are replaced by the encoder rather than rejected.
		if (asciiBytes.length > 63) {
			throw new TextTooLongException(text);
		}
	}

	// 创建标签
	public static DomainLabel fromString(String text) {
		if (text == null || text.isEmpty()) {
			throw new IllegalArgumentException("Label is null or empty");
		}
		if (IdnLabel.isIdnLabel(text)) {
			return IdnLabel.createIdnLabel(text);
		}
		return AbstractLabel.create(text);
	}
	// 创建标签数组
	public static DomainLabel[] fromStrings(String[] labels) {
		DomainLabel[] rval = new DomainLabel[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// The first null or empty element throws, so no partly filled array is returned.
			rval[i] = fromString(labels[i]);
		}
		return rval;
	}

	private void encodeAscii() {
		if (asciiBytes == null) {
			asciiBytes = text.getBytes(StandardCharsets.US_ASCII);
		}
	}

	/** returns the lowers case version of this label */
	public final DomainLabel toLowerCaseLabel() {
		if (lowerCase == null) {
			// Locale.US keeps case mapping independent of the default locale. The result goes
			// through fromString again, so it can be a different subclass, and it is built once
			// per label.
			lowerCase = fromString(text.toLowerCase(Locale.US));
		}
		return lowerCase;
	}

	// 比较
	public final int compareWith(DomainLabel label2) {
		String t1 = this.toLowerCaseLabel().text;
		String t2 = label2.toLowerCaseLabel().text;
		return t1.compareTo(t2);
	}

	@Override
	public final char charAt(int idx) {
		return text.charAt(idx);
	}
	@Override
	public int compareTo(Object o) {
		return compareWith((DomainLabel) o);
	}
	@Override
	public final boolean equals(Object arg0) {
		if (!(arg0 instanceof DomainLabel)) { return false; }
		DomainLabel label2 = (DomainLabel) arg0;
		return text.equals(label2.text);
	}
	// 序列化为二进制
	public final void writeTo(ByteArrayOutputStream byteOut) {
		encodeAscii();
		// Writes a one-byte length followed by the bytes; for example, "www" becomes 3 then
		// 'w','w','w'.
		byteOut.write(asciiBytes.length);
		byteOut.write(asciiBytes, 0, asciiBytes.length);
	}
	@Override
	public final int hashCode() {
		return text.hashCode();
	}
	@Override
	public final int length() {
		return text.length();
	}
	@Override
	public final CharSequence subSequence(int start, int end) {
		return text.subSequence(start, end);
	}

	public final String toString() {
		return text;
	}
}
