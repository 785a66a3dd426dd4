package flip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds which face of a [FlipCard] is up; [flip] turns the card over.
 */
class FlipController {
    var isFlipped by mutableStateOf(false)
        private set

    fun flip() {
        isFlipped = !isFlipped
    }
}
