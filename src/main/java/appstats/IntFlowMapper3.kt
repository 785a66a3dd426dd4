package appstats

internal class IntFlowMapper3(private val upstream: sl.e_2<i2.e_2>) : sl.e_2<Int> {

    override suspend fun collect(collector: sl.f_2<Int>) {
        upstream.collect(IntFlowCollector3(collector))
    }

    private class IntFlowCollector3(private val collector: sl.f_2<Int>) : sl.f_2<i2.e_2> {
        override suspend fun emit(value: i2.e_2) {
            // A missing top-ups count is emitted as 0.
            collector.emit(value.b(AppStatsRepository.topupsCountKey) ?: 0)
        }
    }
}
