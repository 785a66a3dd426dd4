/*
 * Module-internal three-way outcome of checking whether a card is already digitized.
 */
package com.talvoria.inappprovisioning.models

internal enum class CheckIfCardIsProvisionedResult {
    cardNotDigitized,

    cardAlreadyDigitized,

    error
}
