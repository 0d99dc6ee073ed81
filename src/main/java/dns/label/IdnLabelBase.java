package dns.label;

import java.util.Locale;

import org.minidns.idna.MiniDnsIdna;

public abstract class IdnLabelBase extends PunycodeLabel {
  protected IdnLabelBase(String text) {
    super(text);
  }
  protected static IdnLabel create(String text) {
    // pick the label type by whether the conversion changes the text
    if (text.equals(MiniDnsIdna.toUnicode(text))) {
      return new NormalizedLabel(text);
    }
    return new UnnormalizedLabel(text);
  }
  static boolean isXnPrefix(String text) {
    // Expects at least two characters. The match ignores case, so "XN" and "xN" also pass.
    return text.substring(0, 2).toLowerCase(Locale.US).equals("xn");
  }
}
