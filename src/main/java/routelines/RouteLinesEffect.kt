/*
 * One-off route-lines effects: only an error alert with an optional exception.
 */
package routelines

sealed class RouteLinesEffect {
    data class ErrorAlert(val error: Exception? = null) : RouteLinesEffect()
}
