/*
 * Opens the card detail dialog for a payment card, set up to go on to its transaction history. The
 * formatted balance and the all-transactions flag travel through the shared state map; the two
 * tokens, method type, card type name and card id go as ordered route arguments, with two fixed
 * optional flags.
 */
package app.search.flow

import app.meep.format.CurrencyFormatter
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.payment.card.TransactionsHistoryScreenArgs

class TransactionsHistoryLambda(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (TransactionsHistoryScreenArgs) -> Unit {
    override fun invoke(transactionsHistoryScreenArgs: TransactionsHistoryScreenArgs) {
        // The balance is formatted with its own currency code, so a display string is stored
        // rather than the raw amount.
        val cardBalance: String =
            CurrencyFormatter.formatCurrency(
                transactionsHistoryScreenArgs.balance,
                transactionsHistoryScreenArgs.currencyCode,
            )
        stateHolder.entries["cardBalance"] = cardBalance
        val shouldGetAllTransactions: Boolean? = transactionsHistoryScreenArgs.shouldGetAllTransactions
        // Stored as-is, so a null flag is written under this key too.
        stateHolder.entries["shouldGetAllTransactions"] = shouldGetAllTransactions
        val zonePaymentMethodType: String = transactionsHistoryScreenArgs.zonePaymentMethodType.toString()
        val cardId: String = transactionsHistoryScreenArgs.cardId
        val route = transactionsHistoryScreenArgs.zonePaymentMethodToken.value
        val targetRoute: String = transactionsHistoryScreenArgs.paymentMethodToken.value
        val paymentMethodName: String = transactionsHistoryScreenArgs.cardTypeName
        // The list is positional: reordering it changes which value fills each route slot.
        val routeArgs = listOf(
            route,
            targetRoute,
            zonePaymentMethodType,
            paymentMethodName,
            cardId,
        )
        val optionalNavArgs = mapOf(
            NavArg.isNewRenrinex to false,
            NavArg.shouldNavigateToTransactionsHistory to true,
        )
        navigator.navigate(
            navCommand = NavRoute.DialogRoute.cardDetail,
            args = routeArgs,
            optionalArgs = optionalNavArgs,
        )
    }
}
