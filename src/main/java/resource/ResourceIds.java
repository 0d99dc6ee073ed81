/*
 * Holds five ids from the app's R.id group. These ids are declared in XML and are only meaningful
 * when passed to a lookup that expects an R.id value.
 */
package resource;

import com.vallera.cardpackage.R;

public abstract class ResourceIds {

    public static final int layoutAnchor = R.id.layoutAnchor;
    public static final int stateIdle = R.id.stateIdle;
    public static final int stateInvalid = R.id.stateInvalid;
    public static final int stateNeutral = R.id.stateNeutral;
    public static final int stateValid = R.id.stateValid;
}
