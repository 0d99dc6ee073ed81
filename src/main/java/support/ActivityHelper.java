package support;

/**
 * Helper the zxing screens keep (BaseZxingActivity); they call nothing on it.
 */
public final class ActivityHelper {
}
