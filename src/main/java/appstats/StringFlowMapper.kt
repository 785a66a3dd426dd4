package appstats

internal class StringFlowMapper(private val upstream: sl.e_2<i2.e_2>) : sl.e_2<String?> {

    override suspend fun collect(collector: sl.f_2<String?>) {
        upstream.collect(StringFlowCollector(collector))
    }

    private class StringFlowCollector(private val collector: sl.f_2<String?>) : sl.f_2<i2.e_2> {
        override suspend fun emit(value: i2.e_2) {
            // A missing review date is passed on as null rather than a default.
            collector.emit(value.b(AppStatsRepository.lastAppReviewDateKey))
        }
    }
}
