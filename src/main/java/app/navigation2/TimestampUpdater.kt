/*
 * Records the screen start time that DelayedNavigationTask later uses to compute elapsed duration.
 */
package app.navigation2

class TimestampUpdater(private val owner: ScreenViewModel) {
    suspend operator fun invoke() {
        owner.startTime = System.currentTimeMillis()
    }
}
