/*
 * Navigation options that pop the back stack up to the card confirmation destination, removing it
 * too.
 */
package torbera

import androidx.navigation.NavOptionsBuilder

val NavigateToCardEntry: NavOptionsBuilder.() -> Unit = {
    popUpTo(PaymentMethodOption.CardPaymentOption.id, PopUpToInclusive)
}
