package app.image.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/** Loads drawables through AppCompat, falling back to the compat resource loader. */
public abstract class ResourceDrawables {

  /** Whether loading through AppCompat is still attempted; cleared once its classes are missing. */
  private static volatile boolean useFrameworkResources = true;

  public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
    return loadDrawable(context, context, resId, theme);
  }

  /**
   * No theme is passed, so on fallback the remote context's own theme applies.
   */
  public static Drawable getDrawableForContext(Context applicationContext, Context context, int resId) {
    return loadDrawable(applicationContext, context, resId, null);
  }

  /**
   * Loads the drawable from {@code remoteContext}. {@code applicationContext} only decides whether
   * an {@link IllegalStateException} is rethrown: it is when both contexts share a package name.
   */
  private static Drawable loadDrawable(Context applicationContext, Context remoteContext, int resId, Resources.Theme theme) {
    try {
      // Once cleared, every later call skips AppCompat and goes straight to the compat loader
      // below.
      if (useFrameworkResources) {
        return loadAppCompatDrawable(remoteContext, resId, theme);
      }
    } catch (NoClassDefFoundError ignored) {
      // AppCompat is unavailable, so stop trying it.
      useFrameworkResources = false;
    } catch (IllegalStateException e) {
      if (applicationContext.getPackageName().equals(remoteContext.getPackageName())) {
        throw e;
      }
      // Resource of another package: load it directly instead of through AppCompat.
      return ContextCompat.getDrawable(remoteContext, resId);
    } catch (Resources.NotFoundException ignored) {
      // Intentionally empty, we'll try to load the drawable in other ways.
    }

    // Reached after NotFoundException, after AppCompat went missing, or with the flag already
    // cleared; with no theme given, the context's own theme is used.
    return loadCompatDrawable(remoteContext, resId, theme != null ? theme : remoteContext.getTheme());
  }

  private static Drawable loadCompatDrawable(Context context, int resId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
  }

  private static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
    // A given theme is applied by wrapping the context before loading; otherwise the context is
    // used as is.
    return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(context, theme) : context, resId);
  }
}
