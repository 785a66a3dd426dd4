package app.payment.ui

/**
 * Each route string is a navigation pattern; placeholders in braces are replaced by callers and
 * read back by name from the back stack entry.
 */
sealed class Route2(val route: String) {
    data object Main : Route2("talvoriaCardInfo")
    data object Add : Route2("addpecunpayCard")
    data object AddSecretCode : Route2("secretCode/{url}")
    data object CardCreated : Route2("addCard/{cardNumber}/{expiredDate}")
}
