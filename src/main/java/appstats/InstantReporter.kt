package appstats

import java.time.Instant

class InstantReporter(private val instant: Instant) : suspend (i2.b_2) -> Unit {
    override suspend fun invoke(reporterState: i2.b_2) {
        // Stored as ISO-8601 text, the form StringFlowMapper emits back.
        reporterState.e(AppStatsRepository.lastAppReviewDateKey, instant.toString())
    }

}
