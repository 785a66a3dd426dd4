/*
 * Each call creates a new Compose state holder that starts at false.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.mutableStateOf

object FalseProvider : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(false)
}
