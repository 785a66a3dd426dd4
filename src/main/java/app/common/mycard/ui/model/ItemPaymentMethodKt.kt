/*
 * Returns true only when at least one entry is a Card, so an empty list gives false.
 */
package app.common.mycard.ui.model

fun List<ItemPaymentMethod>.hasPaymentMethods(): Boolean {
    return isNotEmpty() && any { it is ItemPaymentMethod.Card }
}
