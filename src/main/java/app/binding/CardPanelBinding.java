/*
 * Gives typed access to a large panel layout of cards, clickable rows, images, buttons, a
 * RecyclerView, a TitleView and several text views. inflate creates the view tree and hands its
 * root to bind. bind runs a fixed sequence of child lookups, stops at the first absent id and
 * reports it in a NullPointerException. When every lookup succeeds, bind passes the views by
 * position to the private constructor, which stores each one in a public final field. Several
 * fields carry names that differ from the ids that fill them, so the mapping is given below.
 */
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

public final class CardPanelBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object is also stored in headerLayout.
   */
  private final ConstraintLayout root;

  /**
   * Filled from the actionButton id.
   */
  public final Button btnLogout;

  /**
   * Filled from the cardFour id; the cardOne, cardTwo and cardThree ids fill layoutPaymentMethod,
   * layoutFavoriteGames and cardThree.
   */
  public final CardView cardFour;

  public final CardView layoutPaymentMethod;

  public final CardView cardThree;

  public final CardView layoutFavoriteGames;

  public final DrawableTextView drawableText;

  /**
   * Not a looked-up child: holds the root view itself.
   */
  public final ConstraintLayout headerLayout;

  /**
   * Filled from the imageOne id.
   */
  public final ImageView ivSettingsExpand;

  public final ImageView imageTwo;

  /**
   * Filled from the logoImage id.
   */
  public final ImageView ivAvatar;

  /**
   * Filled from the primaryButton id.
   */
  public final Button btnDiscoverGames;

  /**
   * Filled from rowEight; layoutAddPayment through layoutAbout come from rowOne through rowEleven
   * in the order bind looks them up.
   */
  public final LinearLayout layoutPaymentSetting;

  public final LinearLayout layoutAbout;

  public final LinearLayout layoutSettingsHeader;

  public final LinearLayout layoutHelpCenter;

  public final LinearLayout layoutSystemAuthority;

  public final LinearLayout layoutAddPayment;

  public final LinearLayout layoutAccountPassword;

  public final LinearLayout layoutSettingsSubmenu;

  public final LinearLayout layoutUserFeedback;

  public final LinearLayout layoutTransactionRecord;

  /**
   * Filled from the rowTwelve id.
   */
  public final LinearLayout layoutFavoriteGamesEmpty;

  public final LinearLayout layoutCoupon;

  /**
   * Filled from the subtitleText id.
   */
  public final TextView tvCardCount;

  public final TitleView titleView;

  public final Button tertiaryButton;

  /**
   * Filled from the divider id and typed only as View.
   */
  public final View viewBackground;

  /**
   * Filled from the recyclerView id.
   */
  public final RecyclerView rvFavoriteGames;

  /**
   * Filled from the footerLayout id.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from the bottomLayout id.
   */
  public final ConstraintLayout constraintLayout1;

  /**
   * Filled from the titleText id.
   */
  public final TextView tvUserAccount;

  public final TextView captionText;

  public final TextView descriptionText;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. bind
   * passes its arguments purely by position, so adding or moving a view means changing the
   * parameter list, the assignments and the call in bind together. Views of the same type placed
   * in swapped positions would still compile.
   */
  private CardPanelBinding(ConstraintLayout root, ImageView ivAvatar, Button btnDiscoverGames,
      DrawableTextView drawableText, Button btnLogout, Button tertiaryButton, CardView layoutPaymentMethod,
      CardView layoutFavoriteGames, CardView cardThree, CardView cardFour, ConstraintLayout headerLayout,
      ImageView ivSettingsExpand, ImageView imageTwo, LinearLayout layoutAddPayment, LinearLayout layoutCoupon,
      LinearLayout layoutTransactionRecord, LinearLayout layoutHelpCenter, LinearLayout layoutSettingsHeader, LinearLayout layoutSettingsSubmenu,
      LinearLayout layoutAccountPassword, LinearLayout layoutPaymentSetting, LinearLayout layoutSystemAuthority, LinearLayout layoutUserFeedback,
      LinearLayout layoutAbout, ConstraintLayout constraintLayout, LinearLayout layoutFavoriteGamesEmpty,
      ConstraintLayout constraintLayout1, View viewBackground, RecyclerView rvFavoriteGames,
      TextView tvUserAccount, TitleView titleView,
      TextView tvCardCount, TextView captionText, TextView descriptionText) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.btnDiscoverGames = btnDiscoverGames;
    this.drawableText = drawableText;
    this.btnLogout = btnLogout;
    this.tertiaryButton = tertiaryButton;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutFavoriteGames = layoutFavoriteGames;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.headerLayout = headerLayout;
    this.ivSettingsExpand = ivSettingsExpand;
    this.imageTwo = imageTwo;
    this.layoutAddPayment = layoutAddPayment;
    this.layoutCoupon = layoutCoupon;
    this.layoutTransactionRecord = layoutTransactionRecord;
    this.layoutHelpCenter = layoutHelpCenter;
    this.layoutSettingsHeader = layoutSettingsHeader;
    this.layoutSettingsSubmenu = layoutSettingsSubmenu;
    this.layoutAccountPassword = layoutAccountPassword;
    this.layoutPaymentSetting = layoutPaymentSetting;
    this.layoutSystemAuthority = layoutSystemAuthority;
    this.layoutUserFeedback = layoutUserFeedback;
    this.layoutAbout = layoutAbout;
    this.constraintLayout = constraintLayout;
    this.layoutFavoriteGamesEmpty = layoutFavoriteGamesEmpty;
    this.constraintLayout1 = constraintLayout1;
    this.viewBackground = viewBackground;
    this.rvFavoriteGames = rvFavoriteGames;
    this.tvUserAccount = tvUserAccount;
    this.titleView = titleView;
    this.tvCardCount = tvCardCount;
    this.captionText = captionText;
    this.descriptionText = descriptionText;
  }

  /**
   * Returns the same instance that headerLayout holds.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CardPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root rather than parent;
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.cardPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so when several views are absent only the first one in that
   * order is reported. Each assignment casts the found view to its declared type. A view with the
   * right id but the wrong class therefore fails with ClassCastException instead of the
   * missing-view error.
   */
  public static CardPanelBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found; with cardOne present and cardTwo absent, for example, the message names cardTwo.
    missingId: {
      id = ResourceIds.logoImage;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.primaryButton;
      Button btnDiscoverGames = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscoverGames == null) {
        break missingId;
      }

      id = ResourceIds.drawableText;
      DrawableTextView drawableText = ViewBindings.findChildViewById(rootView, id);
      if (drawableText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = ResourceIds.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      // The four cards are looked up in numeric order, cardOne through cardFour, so the first
      // absent card in that order is the one reported.
      id = ResourceIds.cardOne;
      CardView layoutPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethod == null) {
        break missingId;
      }

      id = ResourceIds.cardTwo;
      CardView layoutFavoriteGames = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteGames == null) {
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

      // Both images must be present before the row lookups begin.
      id = ResourceIds.imageOne;
      ImageView ivSettingsExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsExpand == null) {
        break missingId;
      }

      id = ResourceIds.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      // The eleven row layouts are looked up in numeric order, rowOne through rowEleven; rowTwelve
      // comes later, after footerLayout.
      id = ResourceIds.rowOne;
      LinearLayout layoutAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPayment == null) {
        break missingId;
      }

      id = ResourceIds.rowTwo;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = ResourceIds.rowThree;
      LinearLayout layoutTransactionRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionRecord == null) {
        break missingId;
      }

      id = ResourceIds.rowFour;
      LinearLayout layoutHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpCenter == null) {
        break missingId;
      }

      id = ResourceIds.rowFive;
      LinearLayout layoutSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsHeader == null) {
        break missingId;
      }

      id = ResourceIds.rowSix;
      LinearLayout layoutSettingsSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsSubmenu == null) {
        break missingId;
      }

      id = ResourceIds.rowSeven;
      LinearLayout layoutAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountPassword == null) {
        break missingId;
      }

      id = ResourceIds.rowEight;
      LinearLayout layoutPaymentSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSetting == null) {
        break missingId;
      }

      id = ResourceIds.rowNine;
      LinearLayout layoutSystemAuthority = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemAuthority == null) {
        break missingId;
      }

      id = ResourceIds.rowTen;
      LinearLayout layoutUserFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserFeedback == null) {
        break missingId;
      }

      id = ResourceIds.rowEleven;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ResourceIds.rowTwelve;
      LinearLayout layoutFavoriteGamesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteGamesEmpty == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      // Because the target type is plain View, any widget carrying the divider id passes this
      // lookup without a cast failure.
      id = ResourceIds.divider;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView rvFavoriteGames = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteGames == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      // Resolves the TitleView class from the base library module; a view under this id must be a
      // TitleView or one of its subclasses.
      id = ResourceIds.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView tvCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCount == null) {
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

      // Arguments must stay in the exact positional order of the constructor parameters;
      // headerLayout and the first argument are the same root object.
      return new CardPanelBinding((ConstraintLayout) rootView, ivAvatar, btnDiscoverGames, drawableText, btnLogout, tertiaryButton, layoutPaymentMethod, layoutFavoriteGames, cardThree, cardFour, headerLayout, ivSettingsExpand, imageTwo, layoutAddPayment, layoutCoupon, layoutTransactionRecord, layoutHelpCenter, layoutSettingsHeader, layoutSettingsSubmenu, layoutAccountPassword, layoutPaymentSetting, layoutSystemAuthority, layoutUserFeedback, layoutAbout, constraintLayout, layoutFavoriteGamesEmpty, constraintLayout1, viewBackground, rvFavoriteGames, tvUserAccount, titleView, tvCardCount, captionText, descriptionText);
    }
    // Runs only after a break; getResourceName converts the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
