/*
 * Gives typed access to the views of the card-form layout: buttons, panels, text inputs, image
 * buttons, images, a spinner and labels. inflate builds the layout from LayoutIds.cardForm and
 * hands it to bind. bind resolves each child id in turn, aborts at the first absent one by
 * throwing with that id's name, and otherwise constructs the binding. The top view must be a
 * ConstraintLayout and doubles as panelOne, which is the same object getRoot returns. Nothing here
 * attaches listeners or reads input; callers do that through the public fields.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ResourceIds;

/**
 * Constructed only through bind, so a held instance always has all of its public fields filled.
 */
public final class CardFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared alphabetically, while the constructor and bind use lookup order. When
   * adding or removing a view, match the three places by name, not by position.
   */
  @NonNull
  public final Button buttonFifth;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonFourth;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonSixth;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputThree;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final ImageButton iconOne;

  @NonNull
  public final ImageButton iconThree;

  @NonNull
  public final ImageButton iconTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelEleven;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelNine;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelTen;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * panelTwo through panelFour are children found by id; unlike them, panelOne is the root itself.
   */
  @NonNull
  public final ConstraintLayout panelFour;

  /**
   * bind assigns the cast root here, so changes to this panel, such as visibility or padding,
   * apply to the whole form.
   */
  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ConstraintLayout panelThree;

  @NonNull
  public final ConstraintLayout panelTwo;

  /**
   * Plain assignment of views already checked in bind. The argument list in bind must keep exactly
   * this order, since long runs of Button, EditText and TextView parameters would still compile if
   * two were swapped.
   */
  private CardFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull Button buttonSecond, @NonNull Button buttonThird, @NonNull Button buttonFourth,
      @NonNull Button buttonFifth, @NonNull Button buttonSixth, @NonNull ConstraintLayout panelOne,
      @NonNull ConstraintLayout panelTwo, @NonNull ConstraintLayout panelThree,
      @NonNull ConstraintLayout panelFour, @NonNull EditText inputOne, @NonNull EditText inputTwo,
      @NonNull EditText inputThree, @NonNull ImageButton iconOne, @NonNull ImageButton iconTwo,
      @NonNull ImageButton iconThree, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull ImageView imageThree, @NonNull Spinner categorySpinner, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight, @NonNull TextView labelNine, @NonNull TextView labelTen,
      @NonNull TextView labelEleven) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.buttonFifth = buttonFifth;
    this.buttonSixth = buttonSixth;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.categorySpinner = categorySpinner;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast to ConstraintLayout; this is the same object as
    // panelOne.
    return rootView;
  }

  @NonNull
  public static CardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; whether the view is added
    // is decided by attachToParent below.
    View root = inflater.inflate(LayoutIds.cardForm, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException. The add happens before bind, so a failed bind still leaves the view
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failing lookup after a break.
    int id;
    // Any null lookup breaks here and jumps past the return to the throw. Only a pass that finds
    // every view reaches the constructor.
    missingId: {
      id = ResourceIds.formButtonFirst;
      // Each lookup sets id first, then searches, then breaks on null. That order is what lets the
      // error message name the view being checked; moving the assignment after the search would
      // report the previous id.
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }
      id = ResourceIds.formButtonSecond;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }
      id = ResourceIds.formButtonThird;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }
      id = ResourceIds.divider;
      Button buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }
      id = ResourceIds.formButtonFifth;
      Button buttonFifth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFifth == null) {
        break missingId;
      }
      id = ResourceIds.formButtonSixth;
      Button buttonSixth = ViewBindings.findChildViewById(rootView, id);
      if (buttonSixth == null) {
        break missingId;
      }
      // The root is cast and used directly instead of being searched for. A top view that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout panelOne = (ConstraintLayout) rootView;
      id = ResourceIds.formPanelTwo;
      // findChildViewById searches below rootView, so these panels must be descendants of the
      // root, not the root itself.
      ConstraintLayout panelTwo = ViewBindings.findChildViewById(rootView, id);
      if (panelTwo == null) {
        break missingId;
      }
      id = ResourceIds.formPanelThree;
      ConstraintLayout panelThree = ViewBindings.findChildViewById(rootView, id);
      if (panelThree == null) {
        break missingId;
      }
      id = ResourceIds.formPanelFour;
      ConstraintLayout panelFour = ViewBindings.findChildViewById(rootView, id);
      if (panelFour == null) {
        break missingId;
      }
      id = ResourceIds.formInputOne;
      // The assignment casts the found view to EditText, so an id bound to another widget type
      // fails with ClassCastException rather than returning null.
      EditText inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }
      id = ResourceIds.formInputTwo;
      EditText inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }
      id = ResourceIds.formInputThree;
      EditText inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }
      id = ResourceIds.formIconOne;
      // The view behind each icon id must be an ImageButton or a subclass. A plain ImageView under
      // one of these ids would raise ClassCastException at this assignment.
      ImageButton iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = ResourceIds.formIconTwo;
      ImageButton iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = ResourceIds.formIconThree;
      ImageButton iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      id = ResourceIds.formImageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }
      id = ResourceIds.formImageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }
      id = ResourceIds.formImageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }
      id = ResourceIds.categorySpinner;
      // A single Spinner is bound. Its adapter and selection are left untouched, so it shows
      // nothing until a caller supplies data.
      Spinner categorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinner == null) {
        break missingId;
      }
      id = ResourceIds.formLabelOne;
      // Labels are checked from one to eleven. For example, if labels one through six exist but
      // the seventh does not, id holds ResourceIds.formLabelSeven when control reaches the throw,
      // and the message ends with that id's resource name.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = ResourceIds.formLabelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }
      id = ResourceIds.formLabelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }
      id = ResourceIds.formLabelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }
      id = ResourceIds.formLabelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }
      id = ResourceIds.formLabelSix;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }
      id = ResourceIds.formLabelSeven;
      TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
      if (labelSeven == null) {
        break missingId;
      }
      id = ResourceIds.formLabelEight;
      TextView labelEight = ViewBindings.findChildViewById(rootView, id);
      if (labelEight == null) {
        break missingId;
      }
      id = ResourceIds.formLabelNine;
      TextView labelNine = ViewBindings.findChildViewById(rootView, id);
      if (labelNine == null) {
        break missingId;
      }
      id = ResourceIds.formLabelTen;
      TextView labelTen = ViewBindings.findChildViewById(rootView, id);
      if (labelTen == null) {
        break missingId;
      }
      id = ResourceIds.formLabelEleven;
      TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
      if (labelEleven == null) {
        break missingId;
      }
      // Reached only after all lookups above succeed. The root is cast a second time for the
      // private rootView field.
      return new CardFormBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond, buttonThird,
          buttonFourth, buttonFifth, buttonSixth, panelOne, panelTwo, panelThree, panelFour, inputOne,
          inputTwo, inputThree, iconOne, iconTwo, iconThree, imageOne, imageTwo, imageThree,
          categorySpinner, labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix, labelSeven,
          labelEight, labelNine, labelTen, labelEleven);
    }
    // Resolves the failing id to its full resource name. Resources.NotFoundException is thrown
    // instead if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view fails fast at bind time rather than later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
