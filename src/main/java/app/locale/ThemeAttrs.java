package app.locale;

/**
 * Theme attribute resource ids.
 */
public final class ThemeAttrs {

    public static final int[] themeAttrs = {2130969138, 2130969139, 2130969140};
}
