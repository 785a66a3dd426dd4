/*
 * Six failure kinds, used as the parameter type of showInAppProvisioningActivity.
 */
package com.talvoria.inapp

enum class ProvisionError {
    cardIsNotSetted, userIsNotVerified, isNotCheckedIfCardDigitalized, cardIsAlreadyDigitalized, lostReferenceTolibrary, talvoriaServerError;
}
