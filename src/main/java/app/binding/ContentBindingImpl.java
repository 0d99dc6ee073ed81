/*
 * Concrete data binding for the content layout. A static table assigns each view id a slot from 1
 * to 33. The public constructor runs mapBindings over the root into a 34-slot array, with slot 0
 * holding the root. The private constructor then casts the slots into the base-class parameters,
 * tags the root and marks the binding dirty. No expressions are bound, so the dirty flag only
 * tracks whether a rebind is pending: markDirty sets it and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import generated.ResourceIds;

public class ContentBindingImpl extends ContentBinding {
  // Maps view ids to their slot in the bindings array
  private static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Any nonzero value means bindings are pending; markDirty overwrites it with 1 while the object
   * is being constructed.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    viewIdIndex.put(ResourceIds.textTwelve, 1);
    viewIdIndex.put(ResourceIds.containerSix, 2);
    viewIdIndex.put(ResourceIds.textSix, 3);
    viewIdIndex.put(ResourceIds.rowLayout, 4);
    viewIdIndex.put(ResourceIds.containerTwo, 5);
    viewIdIndex.put(ResourceIds.contentCardOne, 6);
    viewIdIndex.put(ResourceIds.contentTextTwo, 7);
    viewIdIndex.put(ResourceIds.containerThree, 8);
    viewIdIndex.put(ResourceIds.contentCardTwo, 9);
    viewIdIndex.put(ResourceIds.textThree, 10);
    viewIdIndex.put(ResourceIds.containerFour, 11);
    viewIdIndex.put(ResourceIds.contentCardThree, 12);
    viewIdIndex.put(ResourceIds.textFour, 13);
    viewIdIndex.put(ResourceIds.containerSeven, 14);
    viewIdIndex.put(ResourceIds.contentCardFour, 15);
    viewIdIndex.put(ResourceIds.textSeven, 16);
    viewIdIndex.put(ResourceIds.containerEight, 17);
    viewIdIndex.put(ResourceIds.imageFive, 18);
    viewIdIndex.put(ResourceIds.containerOne, 19);
    viewIdIndex.put(ResourceIds.imageFour, 20);
    viewIdIndex.put(ResourceIds.textFive, 21);
    viewIdIndex.put(ResourceIds.contentTextOne, 22);
    viewIdIndex.put(ResourceIds.contentImageOne, 23);
    viewIdIndex.put(ResourceIds.contentBottomLayout, 24);
    viewIdIndex.put(ResourceIds.textEight, 25);
    viewIdIndex.put(ResourceIds.textTen, 26);
    viewIdIndex.put(ResourceIds.textNine, 27);
    viewIdIndex.put(ResourceIds.contentImageTwo, 28);
    viewIdIndex.put(ResourceIds.containerFive, 29);
    viewIdIndex.put(ResourceIds.viewPager, 30);
    viewIdIndex.put(ResourceIds.imageThree, 31);
    viewIdIndex.put(ResourceIds.imageSix, 32);
    viewIdIndex.put(ResourceIds.textEleven, 33);
  }

  public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Java requires the super call to come first, so the bindings array is built in the argument
    // of this(...) before the base constructor sees it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIdIndex));
  }

  private ContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument takes a slot by position, and slot numbers do not line up with field names.
    // productsContainer receives slot 19, which viewIdIndex assigns to ResourceIds.containerOne.
    // containerFive receives slot 5, the containerTwo id. textTwo receives slot 1, the textTwelve
    // id.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[17], (ImageView) bindings[23], (ImageView) bindings[28], (CardView) bindings[6], (CardView) bindings[9], (CardView) bindings[12], (ImageView) bindings[31], (ImageView) bindings[20], (CardView) bindings[15], (ImageView) bindings[18], (ImageView) bindings[32], (LinearLayout) bindings[4], (ConstraintLayout) bindings[24], (TextView) bindings[22], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[33], (TextView) bindings[1], (ViewPager) bindings[30]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root layout's tag now that mapBindings has read the tree; setRootTag then records
    // this binding on root so the library can find it from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    markDirty();
  }

  /**
   * Sets the flag under the object's lock and calls requestRebind outside the lock, so the rebind
   * request is made without holding the monitor.
   */
  public void markDirty() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that markDirty and executeBindings use to write it.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; with no bound expressions, no values are pushed to any view.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
