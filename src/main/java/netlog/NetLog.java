/*
 * Writes debug log lines under the tag NETWORK-SONAR only while enabled is set, and enabled starts
 * false. Each line reads "module: name, text", so log("dns", 5) gives "module: dns, 5".
 */
package netlog;

import android.util.Log;

public abstract class NetLog {
    public static boolean enabled = false;
    public static void log(String moduleName, Object content) {
        if (!enabled) return;
        Log.d("NETWORK-SONAR", formatMessage(moduleName, content));
    }
    private static String formatMessage(String moduleName, Object content){
    return String.format("module: %s, %s", moduleName, toLogString(content));
	}
    /**
     * null becomes the string "null"; a String is returned as is, and every other value uses its
     * own text form.
     */
    public static String toLogString(Object content) {
        if (content == null) {
            return "null";
        } else if (content instanceof String) {
            return (String)content;
        } else if (content instanceof Number) {
            return content.toString();
        } else if (content instanceof Boolean) {
            return String.valueOf(content);
        } else {
            return content.toString();
        }
   }
    
}
