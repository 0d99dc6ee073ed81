/*
 * Holds three string resource ids, feedbackPrompt, feedbackPromptLink and photoCount, from the
 * app's R class.
 */
package res;

import com.vallera.cardpackage.R;

public abstract class Strings {

    public static final int feedbackPrompt = R.string.feedbackPrompt;
    public static final int feedbackPromptLink = R.string.feedbackPromptLink;
    public static final int photoCount = R.string.photoCount;
}
