/*
 * Models the booking screen's action buttons as a closed set of variants. Each variant fixes a
 * string resource label, an optional composable leading icon and a click handler. Each subclass
 * passes its own onClick to the base constructor and also overrides it, so both hold the same
 * lambda. Only QrScan has an icon. PoiBuyTickets picks its label from a flag.
 */
package app.booking

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.meep.R

sealed class ActionButtonModel(
    @param:StringRes val labelRes: Int,
    val icon: (@Composable () -> Unit)? = null,
    open val onClick: () -> Unit,
) {
    /**
     * This is not a constructor parameter, so it stays null for every variant.
     */
    val trailingIcon: (@Composable () -> Unit)? = null

    /**
     * A placeholder with label resource 0, no icon and a click handler that does nothing.
     */
    data object EmptyAction : ActionButtonModel(0, null, {})

    data class QrScan(
        override val onClick: () -> Unit,
    ) : ActionButtonModel(
        labelRes = R.string.maritimeBookingSecondaryCta,
        icon = contentLambda,
        onClick = onClick,
    )

    data class OpenApp(
        override val onClick: () -> Unit,
    ) : ActionButtonModel(
        labelRes = R.string.openDigitalWallet,
        onClick = onClick,
    )

    data class TapAndGo(
        override val onClick: () -> Unit,
    ) : ActionButtonModel(
        labelRes = R.string.maritimeBookingUbMarketingCta,
        onClick = onClick,
    )

    data class Booking(
        override val onClick: () -> Unit,
    ) : ActionButtonModel(
        labelRes = R.string.booking,
        onClick = onClick,
    )

    data class PoiBuyTickets(
        val isBookingActive: Boolean,
        override val onClick: () -> Unit,
    ) : ActionButtonModel(
        labelRes = when {
            // For example, isBookingActive true gives poiBookingBuyTickets, and false falls back
            // to tapAndGoTitle.
            isBookingActive -> R.string.poiBookingBuyTickets
            else -> R.string.tapAndGoTitle
        },
        onClick = onClick,
    )
}

/** The QR scan action's leading icon. */
private val contentLambda: @Composable () -> Unit = { Icon(Icons.Filled.QrCodeScanner, contentDescription = null) }
