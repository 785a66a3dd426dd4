/*
 * When run, calls stopWork on the owner's listener for token, passing 3.
 */
package app.scheduling2

import app.scheduling.WorkToken

class TimeoutRunnable(
    val owner: TimeoutTracker,
    val token: WorkToken
) : Runnable {
    override fun run() {
        owner.listener.stopWork(token, 3)
    }
}
