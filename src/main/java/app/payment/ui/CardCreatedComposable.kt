/*
 * Builds the card-registration screen for a navigation destination. It takes the card number and
 * expiry from the constructor values or, when those are null, from the back-stack arguments, and
 * parses the expiry into a date before showing the screen.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.meep.domain.models.paymentmethod.CardData
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class CardCreatedComposable(private val cardNumber: String?, private val expiredDate: String?, private val title: String, private val onSuccess: () -> Unit, private val onCancel: () -> Unit) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // A non-null constructor value takes precedence over the argument; if both are missing,
        // error throws IllegalStateException.
        val cardNumber = cardNumber
            ?: backStackEntry.arguments
                ?.getString("cardNumber")
            ?: error("Parameter cardNumber not found")
        val expiredDate = expiredDate
            ?: backStackEntry.arguments
               ?.getString("expiredDate")
            ?: error("Parameter expiredDate not found")
        // The pattern matches the ISO text that LocalDate.toString produces in
        // CardCreatedNavigation; any other format makes parse throw DateTimeParseException.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val expirationDate = LocalDate.parse(expiredDate, formatter)
        // The title is passed as paymentMethodType, and onSuccess becomes the screen's
        // navigateToRegisterCard callback.
        CardRegistrationScreen(
            data = CardData(
                expirationDate = expirationDate,
                cardNumber = cardNumber
            ),
            paymentMethodType = title,
            navigateToRegisterCard = onSuccess,
            onCancel = onCancel
        )
    }
}
