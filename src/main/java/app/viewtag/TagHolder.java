/*
 * Holds per-view entries in a list whose dispose looks only at the last entry.
 */
package app.viewtag;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

final class TagHolder {
  private final ArrayList entries = new ArrayList<>();

  public TagHolder() {
  }

  public final void dispose() {
    int lastIndex = CollectionsKt.getLastIndex(entries);
    // getLastIndex gives -1 for an empty list, so nothing happens then.
    if (-1 < lastIndex) {
      android.support.v4.media.a_2.a(entries.get(lastIndex));
      throw null;
    }
  }
}
