/*
 * Attaches a TagHolder to views as a keyed tag, creating it on first lookup, and disposes the
 * holder of each view yielded by the iterables from P_2.a or O_2.a. setFlag stores a separate
 * boolean under another key.
 */
package app.viewtag;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.O_2;
import androidx.core.view.P_2;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTags {
  private static final int holderTagKey = ViewTagIds.holderTagId;
  private static final int flagTagKey = ViewTagIds.flagTagId;

  public static final void disposeTree(View view) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    for (Iterator iterator = P_2.a(view).iterator(); iterator.hasNext();) {
      View child = (View) iterator.next();
      // Views without a holder get a new one here, which stays tagged on them after dispose.
      getHolder(child).dispose();
    }
  }

  public static final void disposeChildren(ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(viewGroup, "<this>");
    for (Iterator iterator = O_2.a(viewGroup).iterator(); iterator.hasNext();) {
      View child = (View) iterator.next();
      getHolder(child).dispose();
    }
  }

  /**
   * Once a holder is stored, later calls on the same view find and return it, so a view keeps one
   * holder.
   */
  private static final TagHolder getHolder(View view) {
    int tag = holderTagKey;
    TagHolder holder = (TagHolder) view.getTag(tag);
    if (holder != null)
      return holder;
    TagHolder newHolder = new TagHolder();
    view.setTag(tag, newHolder);
    return newHolder;
  }

  public static final void setFlag(View view, boolean flag) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    // The flag key differs from the holder key, so both tags can sit on one view.
    view.setTag(flagTagKey, Boolean.valueOf(flag));
  }
}
