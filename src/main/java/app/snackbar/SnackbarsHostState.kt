/*
 * Routes snackbar messages to one of four Compose snackbar hosts by kind. Every show helper ends
 * in showOnHost, which dismisses whatever the other hosts show and then suspends on the chosen
 * host. The companion, instance and top-level helpers are thin wrappers. Equality and hashing
 * follow the four host references.
 */
package app.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

class SnackbarsHostState(
    val infoSnackbarHostState: SnackbarHostState,
    val successSnackbarHostState: SnackbarHostState,
    val warningSnackbarHostState: SnackbarHostState,
    val errorSnackbarHostState: SnackbarHostState,
) {

    companion object {
        /**
         * The parameter order varies: showInfo and showWarning take the state first, while
         * showSuccess and showError take the message first.
         */
        suspend fun showInfo(state: SnackbarsHostState, message: String) {
            state.showOnHost(
                hostState = state.infoSnackbarHostState,
                message = message,
                label = null,
                duration = SnackbarDuration.Short,
            )
        }

        suspend fun showSuccess(message: String, state: SnackbarsHostState) {
            state.showOnHost(
                hostState = state.successSnackbarHostState,
                message = message,
                label = null,
                duration = SnackbarDuration.Short,
            )
        }

        suspend fun showWarning(state: SnackbarsHostState, message: String) {
            state.showOnHost(
                hostState = state.warningSnackbarHostState,
                message = message,
                label = null,
                duration = SnackbarDuration.Short,
            )
        }

        suspend fun showError(message: String, state: SnackbarsHostState) {
            state.showOnHost(
                hostState = state.errorSnackbarHostState,
                message = message,
                label = null,
                duration = SnackbarDuration.Short,
            )
        }
    }

    // The same helpers called on the state itself.
    suspend fun showInfo(message: String) { showInfo(this, message) }

    suspend fun showSuccess(message: String) { showSuccess(message, this) }

    suspend fun showWarning(message: String) { showWarning(this, message) }

    suspend fun showError(message: String) { showError(message, this) }

    /** Shows [message] as an information snackbar, with [actionLabel] when given. */
    suspend fun showSnackbar(message: String, actionLabel: String? = null) {
        // The SnackbarResult is discarded, so a caller cannot tell whether the action was pressed.
        showOnHost(infoSnackbarHostState, message, actionLabel, SnackbarDuration.Short)
    }

    suspend fun show(message: String) { showInfo(message) }

    /**
     * If one SnackbarHostState is passed for two kinds, the set holds three entries. Minus then
     * removes the shared host, so its current snackbar is not dismissed before the new one is
     * queued.
     */
    val hostStates: Set<SnackbarHostState> = setOf(
        infoSnackbarHostState,
        successSnackbarHostState,
        warningSnackbarHostState,
        errorSnackbarHostState,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SnackbarsHostState) return false
        if (infoSnackbarHostState != other.infoSnackbarHostState) return false
        if (successSnackbarHostState != other.successSnackbarHostState) return false
        if (warningSnackbarHostState != other.warningSnackbarHostState) return false
        if (errorSnackbarHostState != other.errorSnackbarHostState) return false

        return true
    }

    /**
     * Combines the same four hosts that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = infoSnackbarHostState.hashCode()
        result = 31 * result + successSnackbarHostState.hashCode()
        result = 31 * result + warningSnackbarHostState.hashCode()
        result = 31 * result + errorSnackbarHostState.hashCode()
        return result
    }

    override fun toString(): String {
        return "SnackbarsHostState(" +
                "infoSnackbarHostState=$infoSnackbarHostState, " +
                "successSnackbarHostState=$successSnackbarHostState, " +
                "warningSnackbarHostState=$warningSnackbarHostState, " +
                "errorSnackbarHostState=$errorSnackbarHostState)"
    }

    suspend fun showOnHost(
        hostState: SnackbarHostState,
        message: String,
        label: String?,
        duration: SnackbarDuration,
    ) {
        // Excludes the target host so its own current snackbar is not cut short. A new message
        // waits behind it instead, because showSnackbar on one host queues callers.
        val otherHosts = hostStates.minus(hostState)

        // Dismissing resumes that host's pending showSnackbar call with a dismissed result. Only
        // one kind is therefore visible at a time.
        otherHosts.forEach { host ->
            host.currentSnackbarData?.dismiss()
        }

        // Suspends until this snackbar is dismissed, its action is pressed, or its duration runs
        // out.
        hostState.showSnackbar(
            message = message,
            actionLabel = label,
            duration = duration
        )
    }

}

// The companion's helpers under the plain names that callers import.
suspend fun showError(message: String, state: SnackbarsHostState) = SnackbarsHostState.showError(message, state)

/**
 * Keeps the companion's argument order.
 */
suspend fun showInfo(state: SnackbarsHostState, message: String) = SnackbarsHostState.showInfo(state, message)
