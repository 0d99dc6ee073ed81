package logging;

import android.content.Context;

/**
 * Settings for {@link Logger}: the tag that prefixes every line, whether debug lines are written,
 * and whether lines are also appended to a file in the app's files folder.
 */
public class LoggerConfig {
    private Context context;
    private boolean debugMode;
    private String tag = "Logger";
    private boolean fileLogging;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFileLogging() {
        return fileLogging;
    }

    public void setFileLogging(boolean fileLogging) {
        this.fileLogging = fileLogging;
    }
}
