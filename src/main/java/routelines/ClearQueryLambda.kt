/*
 * Clears the search query by setting the shared state to an empty string.
 */
package routelines

import androidx.compose.runtime.MutableState

class ClearQueryLambda(
    private val query: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        query.value = ""
    }
}
