/*
 * Maps an OperationType to its lowercase wire string. The when lists each case with no else
 * branch.
 */
@file:JvmName("NetworkAdditionalDataKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

public fun OperationType.toNetwork(): String = when(this) {
    OperationType.Login -> "login"
    OperationType.Register -> "register"
}
