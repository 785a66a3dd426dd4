package app.settings

import app.logging.AppLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion listener that logs the task's exception when the task failed.
 *
 * Regardless of the outcome, this listener emits a Unit value to [AppConfiguration.unitState].
 */
class FetchErrorListener(
    private val configuration: AppConfiguration
) : OnCompleteListener<Boolean> {
    /** @param task The completed task. */
    override fun onComplete(task: Task<Boolean>) {
        // The exception is logged only for a failed task; the state write below runs for success
        // and failure alike.
        if (!task.isSuccessful) AppLogger.instance.logThrowable(task.exception)
        configuration.unitState.tryEmit(Unit)
    }
}
