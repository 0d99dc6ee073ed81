/*
 * Holds two integer resource ids, cardNumberSkew and cardTextSpacing. Their numbers are obtained
 * through Resources.getInteger.
 */
package resources;

import com.vallera.cardpackage.R;

public abstract class IntegerRes {

    public static final int cardNumberSkew = R.integer.cardNumberSkew;
    public static final int cardTextSpacing = R.integer.cardTextSpacing;
}
