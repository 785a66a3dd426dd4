/*
 * Converts the server's transaction history into the domain TransactionHistory, mapping each
 * content entry to a Transaction and ordering the result newest first.
 */
package app.meep.data.sourcesImpl.remote.models.booking.transaction

import app.meep.data.sourcesImpl.remote.models.fare.toFare
import app.meep.domain.models.Fare
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.booking.TransactionHistory

fun NetworkTransactionHistoryResponse.toTransactionHistory(): TransactionHistory {
    val transactions = content.map { it.toTransaction() }.sortedByDescending { it.date }
    return TransactionHistory(transactions)
}

/**
 * The timestamp serves as both id and date, so two entries with the same timestamp get the same
 * id. The fare is forced to the FIXED type. When transactionDesc is null, the title joins the
 * non-null transport mode and route name with a space: "BUS" and "12" give "BUS 12", and if both
 * are null the title is "".
 */
fun NetworkContent.toTransaction(): Transaction = Transaction(
    id = timeStamp.toString(),
    date = timeStamp,
    amount = amountPrice.toFare().copy(type = Fare.Type.FIXED),
    title = transactionDesc ?: listOfNotNull(transportMode, routeName).joinToString(separator = " "),
    isFPT = isFPT ?: false,
    valoration = valoration?.toJourneyValoration()
)
