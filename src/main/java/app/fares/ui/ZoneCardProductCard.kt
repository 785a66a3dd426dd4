/*
 * Shows a zone card product as a tappable card holding its remote image, sized from the card's
 * width at a fixed ratio. showProductCard takes the image URL and id from the product and tags the
 * card with the id for tests. It then hands off to showImage, which wraps the image in an AppCard
 * and decides whether the card reacts to clicks.
 */
package app.fares.ui

import app.meep.R
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import ui.AppCard
import app.image.RemoteImage

object ZoneCardProductCard {
    /**
     * Card view showing the image of a ZoneCard product.
     */
    @Composable
    fun showProductCard(
        zoneCardProduct: ZoneCardProduct,
        enabled: Boolean,
        onClick: (() -> Unit)? = null,
    ) {
        // The caller's enabled is passed, so the card is clickable only when enabled
        // and onClick is non-null.
        showImage(
            imageUrl = zoneCardProduct.imageUrl,
            modifier = Modifier.testTag(zoneCardProduct.id.value),
            enabled = enabled,
            onClick = onClick,
        )
    }

    /**
     * The click lambda is remembered per onClick, so a new one is built only when onClick changes.
     * The card is enabled only when enabled is true and onClick is non-null.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun showImage(
        imageUrl: String?,
        modifier: Modifier,
        enabled: Boolean,
        onClick: (() -> Unit)?,
    ) {
        AppCard(
            modifier = modifier,
            onClick = remember(onClick) { { onClick?.invoke() } },
            enabled = enabled && onClick != null,
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                // Height follows from the measured width: a 310 dp wide card gives 310 * 210 / 620
                // = 105 dp.
                val maxWidth: Dp = maxWidth
                // Card image keeps a 620:210 width-to-height ratio
                val cardHeight = maxWidth * 210 / 620
                // With a null URL nothing is drawn inside the card.
                if (imageUrl != null) {
                    // FillBounds stretches the image to exactly the computed size, so an image
                    // whose own ratio differs is distorted rather than cropped.
                    RemoteImage(
                        url = imageUrl,
                        modifier =
                            Modifier
                                .size(maxWidth, cardHeight),
                        placeholder = R.drawable.search_flow_image_placeholder,
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
        }
    }
}
