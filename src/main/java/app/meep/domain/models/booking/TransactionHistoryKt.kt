/*
 * Defines a sample Transaction built from fakeFare, dated 3600 seconds before this file's class is
 * initialized and not recomputed afterwards.
 */
@file:JvmName("TransactionHistoryKt")

package app.meep.domain.models.booking

import app.meep.domain.models.fakeFare
import java.time.OffsetDateTime

val fakeTransaction = Transaction(
    id = "",
    date = OffsetDateTime.now().minusSeconds(3600L),
    amount = fakeFare,
    title = "Transaction title",
    isFPT = false
)
