/*
 * Holds a single fixed int value as a public compile-time constant.
 */
package app.ui;

public abstract class DialogTheme {
    public static final int themeResId = 2132017284;
}
