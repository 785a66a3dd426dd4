/*
 * A suspend wrapper that runs the given OpenSettingsEvent; the call itself never suspends.
 */
package app.meep.vtc

class RunOnceCoroutine(private val action: OpenSettingsEvent) {
    suspend operator fun invoke() {
        action()
    }
}
