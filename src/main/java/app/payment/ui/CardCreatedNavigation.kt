/*
 * Action that navigates to the card-created route, filling its placeholders with a card's number
 * and expiry.
 */
package app.payment.ui

import app.meep.domain.models.paymentmethod.CardData
import androidx.navigation.NavHostController

class CardCreatedNavigation(private val navController: NavHostController) : (CardData) -> Unit {
    override fun invoke(cardData: CardData) {
        // The expiry is inserted as LocalDate.toString (yyyy-MM-dd), which CardCreatedComposable
        // parses back with the same pattern.
        navController.navigate(
            ZonePaymentMethodRoute.CardCreated.route
                .replace("{cardNumber}", cardData.cardNumber)
                .replace("{expiredDate}", cardData.expirationDate.toString())
        )
    }
}
