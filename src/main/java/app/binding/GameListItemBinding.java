package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * View binding for the item_game_list layout (one row of PopularGamesAdapter): the merchant's logo
 * and name, and the tag of its matching ad. itemLayout and getRoot() are the same view.
 */
public final class GameListItemBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout itemLayout;

  public final ImageView ivLogo;

  public final TextView tvName;

  public final LinearLayout layoutAds;

  public final ImageView ivAdsIcon;

  public final TextView tvAdsTitle;

  private GameListItemBinding(LinearLayout root, ImageView ivLogo, TextView tvName,
      LinearLayout layoutAds, ImageView ivAdsIcon, TextView tvAdsTitle) {
    this.root = root;
    this.itemLayout = root;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.layoutAds = layoutAds;
    this.ivAdsIcon = ivAdsIcon;
    this.tvAdsTitle = tvAdsTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static GameListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  public static GameListItemBinding bind(View rootView) {
    int[] ids = {R.id.ivLogo, R.id.tvName, R.id.layoutAds, R.id.ivAdsIcon, R.id.tvAdsTitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new GameListItemBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (LinearLayout) views[2], (ImageView) views[3], (TextView) views[4]);
  }
}
