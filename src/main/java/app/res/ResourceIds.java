/*
 * Re-exports seven generated view ids of the app under this package, each equal to the R.id field
 * of the same name.
 */
package app.res;

import com.vallera.cardpackage.R;

public abstract class ResourceIds {

    public static final int adsLayout = R.id.adsLayout;
    public static final int adsText = R.id.adsText;
    public static final int badgeImage = R.id.badgeImage;
    public static final int gameImage = R.id.gameImage;
    public static final int gameName = R.id.gameName;
    public static final int leftCard = R.id.leftCard;
    public static final int rightCard = R.id.rightCard;
}
