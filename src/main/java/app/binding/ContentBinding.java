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

/**
 * Data-binding base for the content layout. The views are located by a concrete subclass and
 * handed in; this class only holds them.
 */
public abstract class ContentBinding extends ViewDataBinding {
  public final ConstraintLayout containerEight;

  public final ConstraintLayout containerFive;

  public final ConstraintLayout containerFour;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerSeven;

  public final ConstraintLayout containerSix;

  public final ConstraintLayout containerThree;

  public final ConstraintLayout containerTwo;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final CardView cardOne;

  public final CardView cardThree;

  public final CardView cardTwo;

  public final CardView cardFour;

  public final ImageView imageThree;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageSix;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout rowLayout;

  public final TextView textEight;

  public final TextView textEleven;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textNine;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textTen;

  public final TextView textThree;

  public final TextView textTwelve;

  public final TextView textTwo;

  public final ViewPager viewPager;

  /**
   * _localFieldCount is forwarded to ViewDataBinding. The parameter order differs from the field
   * order (imageFour precedes cardFour, and rowLayout precedes bottomLayout), so a subclass must
   * pass views strictly by position.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerEight, ConstraintLayout containerFive, ConstraintLayout containerFour,
      ConstraintLayout containerOne, ConstraintLayout containerSeven, ConstraintLayout containerSix,
      ConstraintLayout containerThree, ConstraintLayout containerTwo, ImageView imageOne,
      ImageView imageTwo, CardView cardOne, CardView cardThree, CardView cardTwo,
      ImageView imageThree, ImageView imageFour, CardView cardFour, ImageView imageFive,
      ImageView imageSix, LinearLayout rowLayout, ConstraintLayout bottomLayout, TextView textEight,
      TextView textEleven, TextView textFive, TextView textFour, TextView textNine, TextView textOne,
      TextView textSeven, TextView textSix, TextView textTen, TextView textThree, TextView textTwelve,
      TextView textTwo, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEight = containerEight;
    this.containerFive = containerFive;
    this.containerFour = containerFour;
    this.containerOne = containerOne;
    this.containerSeven = containerSeven;
    this.containerSix = containerSix;
    this.containerThree = containerThree;
    this.containerTwo = containerTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.cardFour = cardFour;
    this.imageThree = imageThree;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageSix = imageSix;
    this.bottomLayout = bottomLayout;
    this.rowLayout = rowLayout;
    this.textEight = textEight;
    this.textEleven = textEleven;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
    this.viewPager = viewPager;
  }

  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so no custom DataBindingComponent reaches the new binding
    // through this overload.
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object component) {
    // inflateInternal inflates LayoutIds.content and creates the binding through DataBindingUtil.
    // The object returned is a concrete subclass, not this abstract type.
    return inflateInternal(inflater, LayoutIds.content, parent, attachToParent, component);
  }
}
