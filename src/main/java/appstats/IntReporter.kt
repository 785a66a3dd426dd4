package appstats

class IntReporter(private val int: Int) : suspend (i2.b_2) -> Unit {
    override suspend fun invoke(reporterState: i2.b_2) {
        // Overwrites the on-demand reserves count that IntFlowMapper reads.
        reporterState.e(AppStatsRepository.ondemandReservesCountKey, int)
    }

}
