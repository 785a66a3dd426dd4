/*
 * Wraps Material3 Text in composables that funnel into StringText. StringText supplies the
 * defaults for colour and typography, which are read from the LocalAppColors and
 * LocalAppTypography composition locals at the call site. Each variant passes a fixed typography
 * and its own default colour, so a change to StringText reaches every variant. AnnotatedText is
 * the exception: it calls Text directly, so it gets Text's own overflow rather than the ellipsis
 * set here.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * The app's text in a theme style and colour; the named texts below differ only in those defaults.
 */
@Composable
fun StringText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    style: TextStyle = LocalAppTypography.current.basicTextMRegular,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    fontWeight: FontWeight? = null,
) {
    // Overflow is fixed to ellipsis, so a text cut short by maxLines ends in an ellipsis instead
    // of being clipped.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        textDecoration = textDecoration,
        fontWeight = fontWeight,
    )
}

/**
 * Caption typography in the prominent colour. It differs from CaptionText only in that default
 * colour. The arguments are positional, so they must keep StringText's parameter order.
 */
@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.caption, textAlign, maxLines, textDecoration)

/**
 * headingH4 in the prominent colour. This is the same typography as LargeAlertContentText, which
 * defaults to the base colour instead.
 */
@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.headingH4, textAlign, maxLines, textDecoration)

/**
 * Same defaults as StringText itself. This and AppText are the only variants that forward
 * fontWeight; the others leave it null.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    fontWeight: FontWeight? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextMRegular, textAlign, maxLines, textDecoration, fontWeight)

/**
 * basicTextMBold in the prominent colour. This gives the same defaults as PrimaryText, so the two
 * render identically unless a caller overrides them.
 */
@Composable
fun OverlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextMBold, textAlign, maxLines, textDecoration)

/**
 * basicTextSRegular in the base colour. SecondaryText uses the same typography with the
 * contentVariant colour.
 */
@Composable
fun TertiaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextSRegular, textAlign, maxLines, textDecoration)

/**
 * Caption typography in the base colour. ErrorText shares this typography but defaults to the
 * error colour and takes no maxLines.
 */
@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.caption, textAlign, maxLines, textDecoration)

/**
 * Takes the same parameters with the same defaults as StringText and forwards all of them. The
 * style here is a parameter, not fixed.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    style: TextStyle = LocalAppTypography.current.basicTextMRegular,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
    fontWeight: FontWeight? = null,
) = StringText(text, modifier, color, style, textAlign, maxLines, textDecoration, fontWeight)

/**
 * The theme's button typography in the prominent colour.
 */
@Composable
fun ButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.button, textAlign, maxLines, textDecoration)

/**
 * basicTextSRegular in contentVariant, the only variant defaulting to that colour.
 */
@Composable
fun SecondaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.contentVariant,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextSRegular, textAlign, maxLines, textDecoration)

/**
 * basicTextMBold in the prominent colour, the same defaults as OverlineText.
 */
@Composable
fun PrimaryText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextMBold, textAlign, maxLines, textDecoration)

/** StringText of a string resource. */
@Composable
fun ResourceText(
    @StringRes resourceId: Int,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
) = StringText(stringResource(resourceId), modifier, color, textAlign = textAlign)

/** Text that reports an error, in the theme's error colour. */
@Composable
fun ErrorText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.error,
    textAlign: TextAlign? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.caption, textAlign)

/** Styled text in the body style; its spans set their own colours and weights. */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = LocalAppTypography.current.basicTextMRegular,
    textAlign = textAlign,
    maxLines = maxLines,
)

/**
 * basicTextLRegular in the base colour. LargeAlertContentText swaps this for headingH4.
 */
@Composable
fun AlertContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextLRegular, textAlign, maxLines, textDecoration)

/** [AlertContentText] for wide screens. */
@Composable
fun LargeAlertContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.headingH4, textAlign, maxLines, textDecoration)

/**
 * The theme's subtitle typography in the base colour.
 */
@Composable
fun SubTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textBase,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.subtitle, textAlign, maxLines, textDecoration)

/** Title above a section of a screen or list. */
@Composable
fun SectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.textProminent,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = null,
) = StringText(text, modifier, color, LocalAppTypography.current.basicTextLBold, textAlign, maxLines, textDecoration)
