/*
 * Two-value enum that tells a Login operation from a Register operation.
 */
package app.meep.domain.models.paymentmethod.alsaPlus

enum class OperationType {
    Login,
    Register,
}
