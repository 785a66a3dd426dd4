package app.settings

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Listener invoked when the remote config activation started by [ConfigUpdateHandler] completes.
 *
 * Emits a Unit value to the configuration's [AppConfiguration.unitState].
 *
 * @see ConfigUpdateHandler.onUpdate
 * @see FetchErrorListener
 */
class FetchCompleteListener(
    private val appConfiguration: AppConfiguration
) : OnCompleteListener<Boolean> {
    /**
     * Called when the activate task completes (success or failure).
     * Notifies any subscribers that a config state change has occurred.
     *
     * @param task the completed activate task
     */
    override fun onComplete(task: Task<Boolean>) {
        // Runs on success and failure alike; neither the task's result nor its exception is read,
        // so nothing is logged here.
        appConfiguration.unitState.tryEmit(Unit)
    }
}
