/*
 * Binds the card-list layout, whose children include a RecyclerView, header texts, two shadow
 * containers and an action button. inflate builds LayoutIds.cardList and delegates to bind. bind
 * resolves the ids in order and throws with the resource name of the first one missing; otherwise
 * it builds the binding. Unlike the other card bindings, contentRoot here is a looked-up child,
 * while the root view itself is exposed as headerPanel.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ResourceIds;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ResourceIds.listContent, so this is a child container distinct from the root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View divider;

  /**
   * Same object as the root: bind assigns the cast root view here without any id lookup.
   */
  @NonNull
  public final ConstraintLayout headerPanel;

  /**
   * bind sets no adapter or layout manager. The caller must supply both before any items can
   * appear.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View separator;

  @NonNull
  public final DrawableTextView actionButton;

  @NonNull
  public final ShadowConstraintLayout shadowFooter;

  @NonNull
  public final ShadowConstraintLayout shadowPanel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows bind's call, not field declaration order. Keep the two in step,
   * because several adjacent parameters share a type.
   */
  private CardListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentRoot,
      @NonNull View divider, @NonNull View separator, @NonNull ConstraintLayout headerPanel,
      @NonNull ShadowConstraintLayout shadowPanel, @NonNull ShadowConstraintLayout shadowFooter,
      @NonNull RecyclerView itemList, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull DrawableTextView actionButton) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.divider = divider;
    this.separator = separator;
    this.headerPanel = headerPanel;
    this.shadowPanel = shadowPanel;
    this.shadowFooter = shadowFooter;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the view is added
    // below, if at all.
    View root = inflater.inflate(LayoutIds.cardList, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView. Because the
    // view is added before bind, a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it identifies the missing view.
    int id;
    // A null result skips the return and falls to the throw; the binding is built only when every
    // lookup succeeds.
    missingId: {
      id = ResourceIds.listContent;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }
      id = ResourceIds.listDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIds.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Casting the root throws ClassCastException for any top view that is not a
      // ConstraintLayout, before the shadow containers are looked for.
      ConstraintLayout headerPanel = (ConstraintLayout) rootView;
      id = ResourceIds.listShadowPanel;
      ShadowConstraintLayout shadowPanel = ViewBindings.findChildViewById(rootView, id);
      if (shadowPanel == null) {
        break missingId;
      }
      id = ResourceIds.listShadowFooter;
      ShadowConstraintLayout shadowFooter = ViewBindings.findChildViewById(rootView, id);
      if (shadowFooter == null) {
        break missingId;
      }
      id = ResourceIds.itemList;
      // Casting to RecyclerView means the view under this id must be a RecyclerView or a subclass.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }
      id = ResourceIds.listTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ResourceIds.listSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ResourceIds.listCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = ResourceIds.listActionButton;
      DrawableTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // All lookups have succeeded by this point; the root is cast again for the private field.
      return new CardListBinding((ConstraintLayout) rootView, contentRoot, divider, separator,
          headerPanel, shadowPanel, shadowFooter, itemList, titleText, subtitleText, countText,
          actionButton);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
