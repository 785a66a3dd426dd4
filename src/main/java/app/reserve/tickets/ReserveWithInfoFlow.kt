/*
 * Wraps a flow of Reserve resources so that each item also carries flight timetable data. Every
 * collect of this flow collects the source again through a fresh ReserveWithInfoCollector. That
 * collector maps each item in order and hands it to the downstream collector. A timetable fetch
 * suspends the upstream until it finishes, so the output keeps the order of the source.
 */
package app.reserve.tickets

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveWithInfo
import app.meep.domain.models.reserve.flightBasicInfo
import app.continuations.ErrorMapper
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReserveWithInfoFlow(
    private val source: Flow<Resource<Error, Reserve>>,
    private val owner: ReserveFlowDependencies,
) : Flow<Resource<Error, ReserveWithInfo>> {

    override suspend fun collect(collector: FlowCollector<Resource<Error, ReserveWithInfo>>) {
        source.collect(ReserveWithInfoCollector(collector, owner))
    }

    private class ReserveWithInfoCollector(
        private val next: FlowCollector<Resource<Error, ReserveWithInfo>>,
        private val owner: ReserveFlowDependencies,
    ) : FlowCollector<Resource<Error, Reserve>> {
        override suspend fun emit(reserve: Resource<Error, Reserve>) {
            val result: Resource<Error, ReserveWithInfo> = try {
                when (reserve) {
                    is Resource.Loading -> Resource.Loading
                    is Resource.Success -> {
                        val flightInfo = reserve.data.flightBasicInfo
                        // A reserve without flight info succeeds at once with a null flight, so no
                        // fetch is made.
                        if (flightInfo == null) {
                            Resource.Success(
                                ReserveWithInfo(
                                    reserve = reserve.data,
                                    flight = null,
                                )
                            )
                        } else {
                            // Each timetable state is mirrored, so a successful reserve can still
                            // come out as Loading or as the fetch's Failure.
                            when (val fetch = owner.companyZoneApi.remoteSource.fetchTimetable(flightInfo.companyZoneId.value, flightInfo.numberReference.numberReference)) {
                                is Resource.Loading -> Resource.Loading
                                is Resource.Success -> Resource.Success(ReserveWithInfo(reserve.data, fetch.data))
                                is Resource.Failure -> Resource.Failure(fetch.error)
                            }
                        }
                    }

                    is Resource.Failure -> Resource.Failure(reserve.error)
                }
            } catch (e: Exception) {
                // Exceptions thrown while mapping become a Failure item rather than ending
                // collection.
                Resource.Failure(ErrorMapper.toUnknownError(AppLogger.instance, e, e))
            }

            // The emit sits outside the try, so exceptions from downstream collectors are not
            // turned into a Failure.
            next.emit(result)
        }
    }
}
