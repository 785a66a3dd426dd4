/*
 * Enum with exactly two constants, Login and Register, naming an operation kind.
 */
package app.meep.domain.models.paymentmethod.alsa

enum class OperationType {
    Login,
    Register
}
