package app.theme

import W.n7_2
import W0.P_2
import a1.G_2
import a1.q_2
import a1.w_2
import a1.x_2

/**
 * Holds the app's named text styles plus a Material typography built from four headings and the
 * button style.
 */
data class AppTypography(
    val display1: P_2,
    val display2: P_2,
    val headingH1: P_2,
    val headingH2: P_2,
    val headingH3: P_2,
    val headingH4: P_2,
    val basicTextLBold: P_2,
    val basicTextLRegular: P_2,
    val basicTextMBold: P_2,
    val basicTextMRegular: P_2,
    val basicTextSBold: P_2,
    val basicTextSRegular: P_2,
    val caption: P_2,
    val button: P_2,
    val materialTypography: n7_2,
) {
    /**
     * Sizes and line heights pair up as size plus 8 for the large styles (48/56, 40/48, 32/40) and
     * plus 4 to 8 below; every style shares lineHeightStyle, so changing it alters all fourteen at
     * once.
     */
    constructor() : this(
        // App font family: three font resources, each with its weight
        fontFamily = x_2(
            listOf(
                w_2.a(2131296257, G_2.v),
                w_2.a(2131296256, G_2.w),
                w_2.a(2131296258, G_2.t),
            )
        ),
        display1 = P_2(0L, j1.w_2.d(48), G_2.w, 0L, 0, j1.w_2.d(56), lineHeightStyle, 15597561),
        display2 = P_2(0L, j1.w_2.d(40), G_2.w, 0L, 0, j1.w_2.d(48), lineHeightStyle, 15597561),
        headingH1 = P_2(0L, j1.w_2.d(32), G_2.v, 0L, 0, j1.w_2.d(40), lineHeightStyle, 15597561),
        headingH2 = P_2(0L, j1.w_2.d(24), G_2.v, 0L, 0, j1.w_2.d(32), lineHeightStyle, 15597561),
        headingH3 = P_2(0L, j1.w_2.d(20), G_2.v, 0L, 0, j1.w_2.d(28), lineHeightStyle, 15597561),
        headingH4 = P_2(0L, j1.w_2.d(16), G_2.v, 0L, 0, j1.w_2.d(20), lineHeightStyle, 15597561),
        basicTextLBold = P_2(0L, j1.w_2.d(20), G_2.v, 0L, 0, j1.w_2.d(28), lineHeightStyle, 15597561),
        basicTextLRegular = P_2(0L, j1.w_2.d(20), G_2.t, 0L, 0, j1.w_2.d(28), lineHeightStyle, 15597561),
        basicTextMBold = P_2(0L, j1.w_2.d(16), G_2.v, 0L, 0, j1.w_2.d(24), lineHeightStyle, 15597561),
        basicTextMRegular = P_2(0L, j1.w_2.d(16), G_2.t, 0L, 0, j1.w_2.d(24), lineHeightStyle, 15597561),
        basicTextSBold = P_2(0L, j1.w_2.d(12), G_2.v, 0L, 0, j1.w_2.d(16), lineHeightStyle, 15597561),
        basicTextSRegular = P_2(0L, j1.w_2.d(12), G_2.t, 0L, 0, j1.w_2.d(16), lineHeightStyle, 15597561),
        caption = P_2(0L, j1.w_2.d(12), G_2.t, 0L, 0, j1.w_2.d(16), lineHeightStyle, 15597561),
        button = P_2(0L, j1.w_2.d(16), G_2.v, 0L, 0, j1.w_2.d(24), lineHeightStyle, 15597561),
    )

    // Applies the font family to every style; the Material typography is built from the base styles
    private constructor(
        fontFamily: q_2,
        display1: P_2,
        display2: P_2,
        headingH1: P_2,
        headingH2: P_2,
        headingH3: P_2,
        headingH4: P_2,
        basicTextLBold: P_2,
        basicTextLRegular: P_2,
        basicTextMBold: P_2,
        basicTextMRegular: P_2,
        basicTextSBold: P_2,
        basicTextSRegular: P_2,
        caption: P_2,
        button: P_2,
    ) : this(
        display1 = display1.withFontFamily(fontFamily),
        display2 = display2.withFontFamily(fontFamily),
        headingH1 = headingH1.withFontFamily(fontFamily),
        headingH2 = headingH2.withFontFamily(fontFamily),
        headingH3 = headingH3.withFontFamily(fontFamily),
        headingH4 = headingH4.withFontFamily(fontFamily),
        basicTextLBold = basicTextLBold.withFontFamily(fontFamily),
        basicTextLRegular = basicTextLRegular.withFontFamily(fontFamily),
        basicTextMBold = basicTextMBold.withFontFamily(fontFamily),
        basicTextMRegular = basicTextMRegular.withFontFamily(fontFamily),
        basicTextSBold = basicTextSBold.withFontFamily(fontFamily),
        basicTextSRegular = basicTextSRegular.withFontFamily(fontFamily),
        caption = caption.withFontFamily(fontFamily),
        button = button.withFontFamily(fontFamily),
        materialTypography = n7_2(headingH1, headingH2, headingH3, headingH4, button, 28648),
    )

    /**
     * Holds the shared line-height setting and the helper that fills in a missing font family.
     */
    companion object FontDefaults {
        // Shared by every style built in the public constructor, so it must be set before that
        // constructor runs; companion initialisation guarantees this.
        val lineHeightStyle = h1.f_2(0, h1.f_2.a_2.c)

        // Sets the font family only where the style has none
        fun P_2.withFontFamily(fontFamily: q_2): P_2 {
            // Reusing the receiver when a family is already set keeps any per-style family;
            // copying only when it is null leaves every other field as given.
            return if (this.a.f == null) P_2.a(this, 0L, 0L, null, fontFamily, 0L, 0, 0L, null, null, 16777183) else this
        }
    }
}
