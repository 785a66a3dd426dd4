/*
 * Renders one BannerInfo as a clickable card four times as wide as it is tall. The card's colour
 * comes from the banner's hex string, or from the theme's surface colour when there is none. A
 * `when` then picks one of three layouts: text beside a square image, centred text alone, or a
 * cropped image filling the card. BannerText is shared by both text layouts and draws bold,
 * auto-sized text in the inverse text colour.
 */
package banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.meep.domain.models.image.HexColor
import ui.AppCard
import app.util2.toColor
import app.image.RemoteImage
import app.ui.AutoSizeText
import app.theme.LocalAppTypography
import app.theme.LocalColors
import app.theme.LocalDimens

private val largeTextSize = 16.sp

private val smallTextSize = 12.sp

@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    bannerInfo: BannerInfo,
    onClick: (BannerInfo) -> Unit
) {
    // aspectRatio(4f) ties the height to the width, so a card 320dp wide is 80dp tall.
    AppCard(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(4f),
        onClick = {
            onClick(bannerInfo)
        },
        color = bannerInfo.backgroundColor
            ?.let {
                // Only a non-null backgroundColor is parsed; null falls through the elvis to the
                // surface colour.
                HexColor(it).toColor()
            }
            ?: LocalColors.current.materialColors.surface,
    ) {
        // Branch order matters: the first branch needs both text and image, so the two
        // single-content branches below are only reached when one is missing. Text is tested for
        // blank but imageUrl only for null.
        when {
            !bannerInfo.text.isNullOrBlank() && bannerInfo.imageUrl != null -> {
                // Text on the start side, square image filling the height at the end
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize(),
                ) {
                    // Both refs are created up front so the text can link its end to the image
                    // before the image is declared.
                    val (textRef, imageRef) = createRefs()
                    BannerText(
                        modifier = Modifier.constrainAs(textRef) {
                            top.linkTo(parent.top, 16.dp)
                            bottom.linkTo(parent.bottom, 16.dp)
                            start.linkTo(parent.start, 16.dp)
                            end.linkTo(imageRef.start, 8.dp)
                            // fillToConstraints gives the text exactly the space from 16dp after
                            // the start to 8dp before the image, so it cannot run under the image.
                            width = Dimension.fillToConstraints
                        },
                        text = bannerInfo.text,
                    )
                    RemoteImage(
                        url = bannerInfo.imageUrl,
                        contentDescription = bannerInfo.contentDescription,
                        modifier = Modifier
                            .constrainAs(imageRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                                // The image takes the card's full height, and aspectRatio(1f)
                                // below sets its width to match, e.g. an 80dp tall card gets an 80
                                // by 80 image at the end.
                                height = Dimension.fillToConstraints
                            }
                            .aspectRatio(1f),
                        contentScale = ContentScale.FillHeight,
                    )
                }
            }
            // Text without an image is centred inside the theme's content padding.
            !bannerInfo.text.isNullOrBlank() -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    BannerText(
                        modifier = Modifier.padding(LocalDimens.current.contentPadding),
                        text = bannerInfo.text
                    )
                }
            }
            bannerInfo.imageUrl != null -> {
                // Crop scales the image to cover the whole card, cutting off whatever overflows.
                RemoteImage(
                    url = bannerInfo.imageUrl,
                    contentDescription = bannerInfo.contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

@Composable
private fun BannerText(modifier: Modifier, text: String) {
    // The text starts at 16sp and shrinks to fit, with at most three lines.
    AutoSizeText(
        text = text,
        // AutoSizeText shrinks from the style's size; it starts at the large size, in bold.
        style = LocalAppTypography.current.basicTextMRegular.copy(fontSize = largeTextSize, fontWeight = FontWeight.Bold),
        modifier = modifier,
        color = LocalColors.current.textInverse,
        maxLines = 3,
    )
}
