/*
 * Immutable display model for one payment card, keyed by ZonePaymentMethod type. The title and
 * first message are required, and every other text, layout list and image is optional.
 */
package app.meep.common.models.cards

import android.view.Gravity
import androidx.annotation.DrawableRes
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

data class CardItemUI(
    val zonePaymentMethodType: ZonePaymentMethod.Type,
    val title: CharSequence,
    val firstTextMessage: CharSequence,
    val secondTextMessage: CharSequence? = null,
    val thirdTextMessage: CharSequence? = null,
    val textsGravity: List<Int> = listOf(Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY),
    val textsHorizontalMargin: List<Int>? = null,
    val textButton: CharSequence? = null,
    val textButtonToOpenCard: CharSequence? = null,
    @DrawableRes val imageDrawableRes: Int? = null
)
