/*
 * Holds a zone card product data source in one public property and adds no behaviour of its own.
 */
package zonecard

import paymentcards.source.ZoneCardProductDataSource

class ZoneCardHolder(
    val talveNo: ZoneCardProductDataSource
)
