/*
 * Callback that canProvisioning fires each time the provider reports a data change.
 */
package com.talvoria.inapp

interface StateListener {
    fun onStateChange()
}
