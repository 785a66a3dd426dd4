/*
 * Defines the app's text style set. A no-argument constructor builds fourteen styles, all sharing
 * one line-height style, and hands them with a font family to a private constructor. That
 * constructor fills in the family where a style lacks one, builds a Material Typography from five
 * of the styles, and then calls the primary constructor. Alias properties at the end expose some
 * of the same styles under further names.
 */
package app.theme

import app.meep.R
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * The primary constructor is public and takes finished styles as given. It and the data-class
 * copy() skip withFontFamily, so a style passed there without a font family stays without one.
 */
data class AppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val headingH1: TextStyle,
    val headingH2: TextStyle,
    val headingH3: TextStyle,
    val headingH4: TextStyle,
    val basicTextLBold: TextStyle,
    val basicTextLRegular: TextStyle,
    val basicTextMBold: TextStyle,
    val basicTextMRegular: TextStyle,
    val basicTextSBold: TextStyle,
    val basicTextSRegular: TextStyle,
    val caption: TextStyle,
    val button: TextStyle,
    val materialTypography: Typography,
) {
    /**
     * Naming fontFamily selects the private constructor, which adds the family to each style and
     * builds materialTypography only from headingH1 to headingH4 and button. Every other Material
     * slot keeps its Material default without this family. Example: headingH1, 32sp SemiBold on a
     * 40sp line height, ends up as both headingH1 and displayLarge.
     */
    constructor() : this(
        // App font family: three font resources, each with its weight
        fontFamily = FontFamily(
            listOf(
                Font(R.font.inter_semi_bold, FontWeight.SemiBold),
                Font(R.font.inter_bold, FontWeight.Bold),
                Font(R.font.inter_regular, FontWeight.Normal),
            )
        ),
        display1 = TextStyle(fontSize = 48.sp, fontWeight = FontWeight.Bold, lineHeight = 56.sp, lineHeightStyle = lineHeightStyle),
        display2 = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, lineHeight = 48.sp, lineHeightStyle = lineHeightStyle),
        headingH1 = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.SemiBold, lineHeight = 40.sp, lineHeightStyle = lineHeightStyle),
        headingH2 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.SemiBold, lineHeight = 32.sp, lineHeightStyle = lineHeightStyle),
        headingH3 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp, lineHeightStyle = lineHeightStyle),
        headingH4 = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp, lineHeightStyle = lineHeightStyle),
        basicTextLBold = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp, lineHeightStyle = lineHeightStyle),
        basicTextLRegular = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal, lineHeight = 28.sp, lineHeightStyle = lineHeightStyle),
        basicTextMBold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle),
        basicTextMRegular = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle),
        basicTextSBold = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp, lineHeightStyle = lineHeightStyle),
        basicTextSRegular = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp, lineHeightStyle = lineHeightStyle),
        caption = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp, lineHeightStyle = lineHeightStyle),
        button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 24.sp, lineHeightStyle = lineHeightStyle),
    )

    // Applies the font family to every style, including those in the Material typography
    private constructor(
        fontFamily: FontFamily,
        display1: TextStyle,
        display2: TextStyle,
        headingH1: TextStyle,
        headingH2: TextStyle,
        headingH3: TextStyle,
        headingH4: TextStyle,
        basicTextLBold: TextStyle,
        basicTextLRegular: TextStyle,
        basicTextMBold: TextStyle,
        basicTextMRegular: TextStyle,
        basicTextSBold: TextStyle,
        basicTextSRegular: TextStyle,
        caption: TextStyle,
        button: TextStyle,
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
        materialTypography = Typography(displayLarge = headingH1.withFontFamily(fontFamily), displayMedium = headingH2.withFontFamily(fontFamily), displaySmall = headingH3.withFontFamily(fontFamily), headlineMedium = headingH4.withFontFamily(fontFamily), labelLarge = button.withFontFamily(fontFamily)),
    )

    /**
     * Companion members are in scope inside the constructor arguments, which is how the delegating
     * constructors reach lineHeightStyle and withFontFamily before any instance exists.
     */
    companion object FontDefaults {
        // Centers text vertically within each line's height and trims no space above the first
        // line or below the last.
        val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

        // Sets the font family only where the style has none
        fun TextStyle.withFontFamily(fontFamily: FontFamily): TextStyle {
            // A family already set on the style wins. None of the styles above sets one, so each
            // call returns a copy carrying the given family. headingH1 to headingH4 and button are
            // copied twice, once for their field and once for their Material slot.
            return if (this.fontFamily == null) copy(fontFamily = fontFamily) else this
        }
    }

    // The names other callers read the same styles by.
    val body: TextStyle get() = basicTextMRegular
    /**
     * These are computed getters, so after copy() they return the changed field. body1BoldInter,
     * body1InterSemiBold and bodyBold all give basicTextMBold, which is 16sp SemiBold.
     */
    val body1BoldInter: TextStyle get() = basicTextMBold
    val body1InterSemiBold: TextStyle get() = basicTextMBold
    val subtitle: TextStyle get() = basicTextSRegular
    /**
     * headline and heading both give headingH2, which is 24sp on a 32sp line height.
     */
    val headline: TextStyle get() = headingH2
    val bodyBold: TextStyle get() = basicTextMBold
    val heading: TextStyle get() = headingH2
    val basicTextM: TextStyle get() = basicTextMRegular
    /**
     * headingH4 is 16sp on a 20sp line height, tighter than the 24sp of basicTextMBold at the same
     * size.
     */
    val sectionTitle: TextStyle get() = headingH4
}
