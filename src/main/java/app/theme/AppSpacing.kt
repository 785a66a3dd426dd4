/*
 * Defines the app's spacing scale as constructor defaults from 80 dp down to 2 dp, followed by
 * many getters that return one of those steps under a role name. The getters read the instance's
 * fields, so a copy with a changed step changes every alias mapped to it. xxxxs and borderWidth
 * are fixed at 1 dp and ignore the fields.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class AppSpacing(
    val xxxl: Dp = Dp(80f),
    val xxl: Dp = Dp(64f),
    val xl: Dp = Dp(48f),
    val ll: Dp = Dp(40f),
    val l: Dp = Dp(32f),
    val m: Dp = Dp(24f),
    val s: Dp = Dp(16f),
    val xs: Dp = Dp(8f),
    val xxs: Dp = Dp(4f),
    val xxxs: Dp = Dp(2f)
) {
    // The names other callers read the same steps by.
    val extraSmall: Dp get() = xxs
    /**
     * With the defaults, small is 8 dp, medium is 16 dp, and both large and lg are 24 dp.
     */
    val small: Dp get() = xs
    val medium: Dp get() = s
    val large: Dp get() = m
    val lg: Dp get() = m
    val extraLarge: Dp get() = l
    val textSpacing: Dp get() = xxs
    val itemSpacing: Dp get() = xs
    val spacing: Dp get() = xs
    val paddingSmall: Dp get() = xs
    val paddingMedium: Dp get() = s
    val normal: Dp get() = s
    val regular: Dp get() = s
    val contentPadding: Dp get() = s
    val vertical: Dp get() = xxs
    val horizontal: Dp get() = xs
    val xSmall: Dp get() = xs
    val ss: Dp get() = s
    val xLarge: Dp get() = xl
    val xxLarge: Dp get() = xxl
    val primary: Dp get() = s
    val secondary: Dp get() = xs
    val screenPadding: Dp get() = s
    val sectionSpacing: Dp get() = m
    val itemPadding: Dp get() = xs
    /**
     * xxSmall reads xxxs, which is 2 dp by default.
     */
    val xxSmall: Dp get() = xxxs
    val buttonPadding: Dp get() = xs
    val contentSpacing: Dp get() = xs
    val trailingSpacing: Dp get() = xs
    val sss: Dp get() = xxs
    val contentPaddingStart: Dp get() = s
    /**
     * Fixed at 1 dp and tied to no constructor field, so a custom spacing set leaves it unchanged.
     */
    val xxxxs: Dp get() = Dp(1f)
    val content: Dp get() = s
    val text: Dp get() = xxs
    val pagerSpacing: Dp get() = s
    val defaultPadding: Dp get() = s
    val cardPadding: Dp get() = s
    val iconSpacing: Dp get() = xs
    val horizontalSpacing: Dp get() = xs
    val legBottomSpacing: Dp get() = xs
    val stopSpacing: Dp get() = xxs
    val sectionPadding: Dp get() = m
    val headerSpacing: Dp get() = s
    val sm: Dp get() = xs
    val sheetTopPadding: Dp get() = s
    val headerBottomPadding: Dp get() = s
    val spaceExtraSmall: Dp get() = xxs
    val verticalPadding: Dp get() = xs
    val title: Dp get() = s
    val titleTopPadding: Dp get() = m
    val lineSpacing: Dp get() = xxs
    val space: Dp get() = s
    val spaceSmall: Dp get() = xs
    val spaceTiny: Dp get() = xxs
    /** Width of a card's border line: 1 dp. */
    val borderWidth: Dp get() = Dp(1f)
    /** Smallest height of a tappable row: 48 dp. */
    val itemMinHeight: Dp get() = xl
    /** Space above a screen's illustration, below it, and around its footer: 32, 24 and 24 dp. */
    val header: Dp get() = l
    /**
     * Both read m, 24 dp by default, so changing m moves them together with sectionPadding.
     */
    val imageGap: Dp get() = m
    val footer: Dp get() = m
}
