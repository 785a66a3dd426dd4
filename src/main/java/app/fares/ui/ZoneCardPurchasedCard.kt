/*
 * Shows a purchased zone card as an image card, optionally followed by a line about its expiry.
 * showPurchasedCard takes the URL from the product's getImageUrl and tags the card with the
 * product id. It passes both to showImage, which draws the image at a 620:210 ratio inside an
 * AppCard. When showExpiration is set and the product has an expiration date, a label below the
 * image shows one of two texts. An expired card gets an expired message in the error colour;
 * otherwise the label gives the day and month in the primary colour.
 */
package app.fares.ui

import app.meep.R
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.AppCard
import app.image.RemoteImage
import app.ui.renderTextLabel
import app.ui.layout.FixedSpacer
import app.theme.AppTheme
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object ZoneCardPurchasedCard {
    private val sample =
        ZoneCardPurchasedProduct(
            id = ZoneCardProductId(value = "1"),
            name = "",
            htmlDescription = "",
            imageUrlValid = "",
            imageUrlExpired = "",
            expirationDate = LocalDate.of(2030, 7, 30),
        )

    @Composable
    fun showPurchasedCard(
        zoneCardPurchasedProduct: ZoneCardPurchasedProduct,
        showExpiration: Boolean = false,
        enabled: Boolean,
        onClick: (() -> Unit)? = null,
    ) {
        Column {
            // Here enabled is fixed to true, so whether the card reacts to clicks depends only on
            // onClick being non-null.
            showImage(
                imageUrl = zoneCardPurchasedProduct.getImageUrl(),
                modifier = Modifier.testTag(zoneCardPurchasedProduct.id.value),
                enabled = true,
                onClick = onClick,
            )

            // Column is inline, so this returns from showPurchasedCard itself, leaving only the
            // image on screen.
            if (!showExpiration) return
            if (zoneCardPurchasedProduct.expirationDate != null) {
                val expirationText: String?
                val expirationTextColor: Color
                // isExpired picks the branch; an expired card shows a fixed message and its date
                // is never formatted.
                if (zoneCardPurchasedProduct.isExpired()) {
                    expirationText = stringResource(R.string.zonecard_purchased_expired)
                    expirationTextColor = AppTheme.LocalAppColors.current.error
                } else {
                    // The pattern turns day 5 of month 3 into "05/03", which fills the placeholder
                    // of the expire string.
                    val datePlaceholder =
                        zoneCardPurchasedProduct.expirationDate?.format(
                            DateTimeFormatter.ofPattern("dd/MM"),
                        )
                    expirationText =
                        datePlaceholder?.let {
                            stringResource(R.string.zonecard_purchased_expire, it)
                        }
                    expirationTextColor =
                        AppTheme.LocalAppColors.current.materialColors.primary
                }
                FixedSpacer(8.dp)
                // A null expirationText falls back to an empty string, so the spacer and the label
                // are still laid out.
                renderTextLabel(
                    text = expirationText ?: "",
                    color = expirationTextColor,
                    Modifier,
                )
            }
        }
    }

    /**
     * Unlike the product card's showImage, the URL here is non-null, so the image is always drawn.
     * Clicks work only when enabled is true and onClick is non-null.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun showImage(
        imageUrl: String,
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
                // A 124 dp wide card gets a height of 124 * 210 / 620 = 42 dp.
                val maxWidth: Dp = maxWidth
                // Card image keeps a 620:210 width-to-height ratio
                val cardHeight = maxWidth * 210/620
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
