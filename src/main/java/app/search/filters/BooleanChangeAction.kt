package app.search.filters

import androidx.compose.runtime.MutableState
import cardflip.CardSide

/**
 * Kind 0 passes a boolean to the callback in [target]; any other kind stores whether
 * the given card side is the front one in the state held in [target].
 */
class BooleanChangeAction(private val target: Any, private val kind: Int) : (Any) -> Unit {
    /**
     * data must be a Boolean for kind 0 and a CardSide otherwise, or the cast throws.
     */
    override fun invoke(data:Any) {
        when(kind){

            0 ->{
                @Suppress("UNCHECKED_CAST")
                (target as (Boolean) -> Unit)(data as Boolean)
            }
            else ->{
                // Stores true for the front side and false for the back.
                val side = data as CardSide
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = side == CardSide.FRONT
            }
        }
    }

}
