package app.locale;

import app.meep.R;

/**
 * Theme attribute resource ids.
 */
public final class ThemeAttrs {

    public static final int[] themeAttrs = {R.attr.themeAttr1, R.attr.themeAttr2, R.attr.themeAttr3};
}
