/*
 * Every level method funnels into write, which takes one snapshot of the shared static config,
 * drops debug lines unless debug mode is on, builds the tag, prints to logcat and, when file
 * logging is on and a context is set, appends the same line to a file. Until init runs, a default
 * LoggerConfig is used, so debug lines are dropped and nothing goes to a file.
 */
package logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger, on android.util.Log. Callers name the levels several ways: debug is
 * d/debug/log/logDebug, info is i/info/logInfo, warn is w/warn, error is e/error. Debug lines are
 * written only in the config's debug mode; with file logging on, every written line is also
 * appended to files/logs/&lt;tag&gt;.log.
 */
public final class Logger {
    private static LoggerConfig config = new LoggerConfig();

    private Logger() {
    }

    /**
     * The returned config is not in use until it is passed to init.
     */
    public static LoggerConfig createConfig() {
        return new LoggerConfig();
    }

    public static void init(LoggerConfig loggerConfig) {
        // A null argument resets to the defaults instead of leaving config null.
        config = loggerConfig == null ? new LoggerConfig() : loggerConfig;
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        // The config is read once into a local, so an init on another thread cannot mix two
        // configs within one line.
        LoggerConfig c = config;
        if (priority == Log.DEBUG && !c.isDebugMode()) {
            return;
        }
        // With config tag "Logger", tag "Net" gives "Logger-Net"; a null or empty tag gives just
        // "Logger".
        String fullTag = tag == null || tag.isEmpty() ? c.getTag() : c.getTag() + "-" + tag;
        // A null message is printed as the text "null" instead of reaching Log.println as null.
        String text = String.valueOf(msg);
        Log.println(priority, fullTag, text);
        if (c.isFileLogging() && c.getContext() != null) {
            appendToFile(c, fullTag, text);
        }
    }

    /**
     * Static synchronized, so lines from different threads are not interleaved within the file.
     */
    private static synchronized void appendToFile(LoggerConfig c, String tag, String msg) {
        File dir = new File(c.getContext().getFilesDir(), "logs");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file is named after the config tag, not the full tag, and is opened in append mode;
        // an unwritable file drops the line silently.
        try (FileWriter writer = new FileWriter(new File(dir, c.getTag() + ".log"), true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
            // a log line that can't be written is dropped
        }
    }
}
