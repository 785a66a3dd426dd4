/*
 * Converts a transaction history response into domain transactions, newest first. Each entry's raw
 * type string becomes a known kind or UNKNOWN. That kind decides whether the description is the
 * server text with a valoration, or the transport mode and route name.
 */
package app.meep.remote.models.booking.transaction

import app.meep.domain.models.Fare
import app.meep.domain.models.booking.Transaction
import app.meep.domain.models.booking.TransactionHistory
import app.meep.remote.models.toDomain

fun NetworkTransactionHistoryResponse.toTransactionHistory(): TransactionHistory {
    // sortedByDescending is stable, so entries with equal dates keep their response order.
    val transactions = content
        .map(NetworkContent::toTransaction)
        .sortedByDescending { it.date }
    
    return TransactionHistory(transactions)
}

fun NetworkContent.toTransaction(): Transaction {
    // Both branches use the fare, which is always forced to FIXED whatever type the amount
    // carried.
    val fare by lazy { amountPrice.toDomain().copy(type = Fare.Type.FIXED) }
    // The id is the timestamp as text, so two entries with the same timestamp share an id.
    val id = timeStamp.toString()
    // A null or unrecognised string falls back to UNKNOWN instead of throwing; valueOf is
    // case-sensitive, so "topup" also becomes UNKNOWN.
    val transactionType = transactionType?.let {
        try {
            NetworkTransactionType.valueOf(it)
        } catch (e: IllegalArgumentException) {
            null
        }
    } ?: NetworkTransactionType.UNKNOWN
    
    return when (transactionType) {
        NetworkTransactionType.TOPUP,
        NetworkTransactionType.CANCELATION_OTHERS -> {
            Transaction(
                id = id,
                date = timeStamp,
                fare = fare,
                description = transactionDesc.orEmpty(),
                isFPT = isFPT ?: false,
                valoration = valoration?.toJourneyValoration()
            )
        }
        else -> Transaction(
            id = id,
            date = timeStamp,
            fare = fare,
            description = listOfNotNull(transportMode, routeName).joinToString(separator = " "),
            isFPT = isFPT ?: false
        )
    }
}
