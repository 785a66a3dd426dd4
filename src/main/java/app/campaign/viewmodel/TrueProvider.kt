/*
 * Creates a new Compose state holder that starts at true on each call.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun TrueProvider(): MutableState<Boolean> {
    return mutableStateOf(true)
}
