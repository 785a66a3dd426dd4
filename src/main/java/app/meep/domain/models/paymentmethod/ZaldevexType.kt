/*
 * Lists the two ZaldevexType variants, Card and Flex.
 */
package app.meep.domain.models.paymentmethod

enum class ZaldevexType {
    Card,
    Flex
}
