/*
 * Integer keys that ViewTags uses with View.setTag and View.getTag.
 */
package app.viewtag;

public abstract class ViewTagIds {
  public static final int flagTagId = 2131362439;
  public static final int holderTagId = 2131362805;
}
