/*
 * Public set of failure kinds that a card check can report.
 */
package com.talvoria.inappprovisioning.models

enum class CheckCardError {
    cardIsNotSetted,

    userIsNotVerified,

    talvoriaServerError,

    lostReferenceTolibrary,

    issuerError
}
