/*
 * Calls the wrapped action every time invoke runs, from inside a coroutine.
 */
package app.campaign.viewmodel

class RunOnceCoroutine(val action: () -> Unit) {

    suspend operator fun invoke() {
        action()
    }
}
