package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * View binding for the product layout (one product of the home shelf, ProductAdapter): the
 * clickable container (the root, id gearItemLayout, which HomeFragment's shelf click dispatch
 * reads), the coin icon, coins, bonus, price and the struck original price.
 */
public final class ProductBinding implements ViewBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView coinsText;

  public final TextView bonusText;

  public final TextView priceText;

  public final TextView originalPriceText;

  private ProductBinding(ConstraintLayout container, ImageView icon, TextView coinsText,
      TextView bonusText, TextView priceText, TextView originalPriceText) {
    this.container = container;
    this.icon = icon;
    this.coinsText = coinsText;
    this.bonusText = bonusText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return container;
  }

  public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  public static ProductBinding bind(View rootView) {
    int[] ids = {R.id.icon, R.id.coinsText, R.id.bonusText, R.id.priceText, R.id.originalPriceText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new ProductBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
