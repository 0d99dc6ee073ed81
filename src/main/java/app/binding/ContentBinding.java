/*
 * Abstract data-binding base for the content layout, holding typed references to its containers,
 * cards, images, text views and ViewPager. The static inflate overloads route through
 * ViewDataBinding.inflateInternal with LayoutIds.content, and the data-binding machinery then
 * creates the concrete binding. ContentBindingImpl is that subclass: it maps the views into an
 * array and passes them to the protected constructor by position. Field names here do not always
 * match the ids that fill them; ContentBindingImpl decides which view lands in each field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import generated.LayoutIds;

public abstract class ContentBinding extends ViewDataBinding {
  /**
   * Receives the view that ContentBindingImpl maps to the containerOne id.
   */
  public final ConstraintLayout productsContainer;

  public final ConstraintLayout containerFive;

  public final ConstraintLayout containerFour;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerSeven;

  public final ConstraintLayout containerSix;

  public final ConstraintLayout containerThree;

  public final ConstraintLayout containerTwo;

  public final ImageView merchantLogo;

  public final ImageView bannerImage;

  public final CardView gameEntryFirst;

  public final CardView gameEntrySecond;

  public final CardView gameEntryThird;

  public final CardView gameEntryAll;

  public final ImageView previousArrow;

  public final ImageView cardImage;

  public final ImageView nextArrow;

  public final ImageView imageSix;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout rowLayout;

  public final TextView merchantTitle;

  public final TextView merchantLink;

  public final TextView promoText;

  public final TextView merchantIdText;

  public final TextView merchantNameText;

  public final TextView merchantHintText;

  public final TextView redeemButton;

  public final TextView textSix;

  public final TextView textTen;

  public final TextView textThree;

  public final TextView textTwelve;

  public final TextView textTwo;

  /**
   * Receives the view mapped to the viewPager id; it is the last constructor parameter.
   */
  public final ViewPager viewPager;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The parameter order differs from the field
   * order (nextArrow precedes gameEntryAll, and rowLayout precedes bottomLayout), so a subclass must
   * pass views strictly by position.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout productsContainer, ConstraintLayout containerFive, ConstraintLayout containerFour,
      ConstraintLayout containerOne, ConstraintLayout containerSeven, ConstraintLayout containerSix,
      ConstraintLayout containerThree, ConstraintLayout containerTwo, ImageView merchantLogo,
      ImageView bannerImage, CardView gameEntryFirst, CardView gameEntrySecond, CardView gameEntryThird,
      ImageView previousArrow, ImageView nextArrow, CardView gameEntryAll, ImageView cardImage,
      ImageView imageSix, LinearLayout rowLayout, ConstraintLayout bottomLayout, TextView merchantTitle,
      TextView merchantLink, TextView promoText, TextView merchantIdText, TextView merchantNameText, TextView merchantHintText,
      TextView redeemButton, TextView textSix, TextView textTen, TextView textThree, TextView textTwelve,
      TextView textTwo, ViewPager viewPager) {
    // super must run before any field is assigned; it receives the binding component, the root
    // view and the count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.productsContainer = productsContainer;
    this.containerFive = containerFive;
    this.containerFour = containerFour;
    this.containerOne = containerOne;
    this.containerSeven = containerSeven;
    this.containerSix = containerSix;
    this.containerThree = containerThree;
    this.containerTwo = containerTwo;
    this.merchantLogo = merchantLogo;
    this.bannerImage = bannerImage;
    this.gameEntryFirst = gameEntryFirst;
    this.gameEntrySecond = gameEntrySecond;
    this.gameEntryThird = gameEntryThird;
    this.gameEntryAll = gameEntryAll;
    this.previousArrow = previousArrow;
    this.cardImage = cardImage;
    this.nextArrow = nextArrow;
    this.imageSix = imageSix;
    this.bottomLayout = bottomLayout;
    this.rowLayout = rowLayout;
    this.merchantTitle = merchantTitle;
    this.merchantLink = merchantLink;
    this.promoText = promoText;
    this.merchantIdText = merchantIdText;
    this.merchantNameText = merchantNameText;
    this.merchantHintText = merchantHintText;
    this.redeemButton = redeemButton;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
    this.viewPager = viewPager;
  }

  /**
   * Convenience overload that forwards to the four-argument form with a null binding component.
   */
  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object component) {
    // inflateInternal inflates LayoutIds.content through the data-binding library, attaching to
    // parent when attachToParent is true, and returns the binding that the library created for the
    // layout, cast to this type.
    return inflateInternal(inflater, LayoutIds.content, parent, attachToParent, component);
  }
}
