/*
 * Runs the stored ShowErrorAction once per invoke, from coroutine code.
 */
package app.campaign.viewmodel

class RunDelayedCoroutine(val action: ShowErrorAction) {
  suspend operator fun invoke() {
        action()
    }
}
