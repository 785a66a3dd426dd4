/*
 * Maps a TorbeRaError to a localized message and converts any value to a CharSequence.
 */
package app.zaldevex

import android.content.Context
import app.meep.R
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError

fun TorbeRaError.toErrorMessage(context: Context): String = when (this) {
    is TorbeRaError.IncorrectNumber -> {
        context.getString(R.string.meep_zaldevex_add_card_invalid_mvv_card_number)
    }
}

/**
 * Returning the receiver unchanged keeps any styling a CharSequence carries.
 */
fun Any.asString(): CharSequence =
    if (this is CharSequence) this
    else toString()
