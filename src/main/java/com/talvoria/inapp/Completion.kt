/*
 * Callbacks that InApp reports results through; InApp itself calls only canProvision.
 */
package com.talvoria.inapp

interface Completion {
    fun sendSMS(isComplete: Boolean?)
    fun canProvision(isComplete: Boolean?)
    fun showInAppProvisioningActivity(isComplete: ProvisionError?)
    fun onError(error: Throwable)

}
