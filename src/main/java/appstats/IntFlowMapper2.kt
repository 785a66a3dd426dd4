package appstats

internal class IntFlowMapper2(private val upstream: sl.e_2<i2.e_2>) : sl.e_2<Int> {

    override suspend fun collect(collector: sl.f_2<Int>) {
        upstream.collect(IntFlowCollector2(collector))
    }

    private class IntFlowCollector2(private val collector: sl.f_2<Int>) : sl.f_2<i2.e_2> {
        override suspend fun emit(value: i2.e_2) {
            // A missing reserves count is emitted as 0.
            collector.emit(value.b(AppStatsRepository.reservesCountKey) ?: 0)
        }
    }
}
