package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import generated.LayoutIds;
import generated.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.TitleView;
import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

/**
 * Holds a direct reference to every view of the card panel layout. Instances come only from bind,
 * which either finds all 32 child views or throws, so no public field is ever null.
 */
public final class CardPanelBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Button actionButton;

  public final CardView cardFour;

  public final CardView cardOne;

  public final CardView cardThree;

  public final CardView cardTwo;

  public final DrawableTextView drawableText;

  public final ConstraintLayout headerLayout;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView logoImage;

  public final Button primaryButton;

  public final LinearLayout rowEight;

  public final LinearLayout rowEleven;

  public final LinearLayout rowFive;

  public final LinearLayout rowFour;

  public final LinearLayout rowNine;

  public final LinearLayout rowOne;

  public final LinearLayout rowSeven;

  public final LinearLayout rowSix;

  public final LinearLayout rowTen;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwelve;

  public final LinearLayout rowTwo;

  public final TextView subtitleText;

  public final TitleView titleView;

  public final Button tertiaryButton;

  public final View divider;

  public final RecyclerView recyclerView;

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout constraintLayout1;

  public final TextView titleText;

  public final TextView captionText;

  public final TextView descriptionText;

  /**
   * Arguments are matched by position, and this order differs from the field declaration order.
   * The single call in bind must list them in exactly this order.
   */
  private CardPanelBinding(ConstraintLayout root, ImageView logoImage, Button primaryButton,
      DrawableTextView drawableText, Button actionButton, Button tertiaryButton, CardView cardOne,
      CardView cardTwo, CardView cardThree, CardView cardFour, ConstraintLayout headerLayout,
      ImageView imageOne, ImageView imageTwo, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine, LinearLayout rowTen,
      LinearLayout rowEleven, ConstraintLayout constraintLayout, LinearLayout rowTwelve,
      ConstraintLayout constraintLayout1, View divider, RecyclerView recyclerView,
      TextView titleText, TitleView titleView,
      TextView subtitleText, TextView captionText, TextView descriptionText) {
    this.root = root;
    this.logoImage = logoImage;
    this.primaryButton = primaryButton;
    this.drawableText = drawableText;
    this.actionButton = actionButton;
    this.tertiaryButton = tertiaryButton;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.headerLayout = headerLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.constraintLayout = constraintLayout;
    this.rowTwelve = rowTwelve;
    this.constraintLayout1 = constraintLayout1;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.titleView = titleView;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
  }

  /**
   * This is the same ConstraintLayout instance that is stored in headerLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CardPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the inflater uses parent only for
    // layout params. When attaching is requested, addView does it, and parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.cardPanel, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order. id is assigned before every lookup so
   * that, on the first null, the throw below names exactly that view. A root that is not a
   * ConstraintLayout fails with ClassCastException rather than the missing-view message.
   */
  public static CardPanelBinding bind(View rootView) {
    int id;
    // break missingId skips the return and falls through to the throw. Only a run in which every
    // lookup succeeds reaches the constructor.
    missingId: {
      id = ResourceIds.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.drawableText;
      DrawableTextView drawableText = ViewBindings.findChildViewById(rootView, id);
      if (drawableText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.cardOne;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = ResourceIds.cardTwo;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = ResourceIds.cardThree;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = ResourceIds.cardFour;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      // The header layout is the root view itself
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = ResourceIds.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ResourceIds.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ResourceIds.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ResourceIds.rowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ResourceIds.rowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ResourceIds.rowSix;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = ResourceIds.rowSeven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = ResourceIds.rowEight;
      LinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      id = ResourceIds.rowNine;
      LinearLayout rowNine = ViewBindings.findChildViewById(rootView, id);
      if (rowNine == null) {
        break missingId;
      }

      id = ResourceIds.rowTen;
      LinearLayout rowTen = ViewBindings.findChildViewById(rootView, id);
      if (rowTen == null) {
        break missingId;
      }

      id = ResourceIds.rowEleven;
      LinearLayout rowEleven = ViewBindings.findChildViewById(rootView, id);
      if (rowEleven == null) {
        break missingId;
      }

      // The constraintLayout field is filled from the footerLayout id, not from an id of the same
      // name.
      id = ResourceIds.footerLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.rowTwelve;
      LinearLayout rowTwelve = ViewBindings.findChildViewById(rootView, id);
      if (rowTwelve == null) {
        break missingId;
      }

      // Likewise, constraintLayout1 comes from the bottomLayout id.
      id = ResourceIds.bottomLayout;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as headerLayout, so both refer
      // to one view.
      return new CardPanelBinding((ConstraintLayout) rootView, logoImage, primaryButton, drawableText, actionButton, tertiaryButton, cardOne, cardTwo, cardThree, cardFour, headerLayout, imageOne, imageTwo, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, rowEight, rowNine, rowTen, rowEleven, constraintLayout, rowTwelve, constraintLayout1, divider, recyclerView, titleText, titleView, subtitleText, captionText, descriptionText);
    }
    // getResourceName gives the full "package:type/entry" form, so the message names the missing
    // view together with its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
