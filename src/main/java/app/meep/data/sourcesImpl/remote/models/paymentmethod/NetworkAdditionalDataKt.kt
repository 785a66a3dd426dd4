/*
 * Maps OperationType to its lowercase wire string; the when has no else, so a new case won't
 * compile until it is added here.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.alsaPlus.OperationType

fun OperationType.toNetwork(): String = when (this) {
    OperationType.Login -> "login"
    OperationType.Register -> "register"
}
