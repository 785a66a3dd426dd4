/*
 * Fetches real-time vehicle markers for a map area and keeps the last list and ETag between calls.
 * When the server answers 304, the cached list is returned without a new download. Changing the
 * zone or route filter, or calling `refresh()`, clears that cache. The next request then goes out
 * without an ETag and returns a full list. New results are merged into the cached list through the
 * coordinate interpolator whenever a cached list exists.
 */
package app.realtime

import remote.api.RealtimeApi
import geo.CoordinateUtils
import app.logging.AppLogger
import app.meep.data.sourcesImpl.remote.models.realtime.NetworkETagsByCompanyZoneIdBody
import app.meep.data.sourcesImpl.remote.models.realtime.NetworkWelviVexBody
import app.meep.data.sourcesImpl.remote.models.realtime.toWelviVex
import app.meep.data.sourcesImpl.remote.models.realtime.updateWelviVex
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.transit.RouteId
import java.io.EOFException
import kotlin.coroutines.cancellation.CancellationException

internal class WelviVexRepository(
    private val api: RealtimeApi,
    private val interpolator: CoordinateUtils,
) : RouteSource {
    /**
     * This field and `lastRouteIds` hold the filter from the previous call, so `fetchArea` can
     * detect a change.
     */
    private var lastZoneIds: List<String> = emptyList()
    private var lastRouteIds: List<RouteId> = emptyList()
    private var welviVex: List<TelroVik> = emptyList()
    /**
     * A null value means the next request is sent unconditionally, without ETag header values or
     * per-zone tags.
     */
    private var etag: String? = null

    override fun refresh() {
        lastZoneIds = emptyList()
        lastRouteIds = emptyList()
        welviVex = emptyList()
        etag = null
    }

    override suspend fun fetchArea(
        zoneIds: List<String>,
        routeIds: List<RouteId>,
        bounds: CoordinateBounds,
        cityId: String,
        companyZoneIds: List<CompanyZoneId>,
    ): Resource<Error, List<TelroVik>> = try {
        // Reset markers and etag when there's a filter change
        if (zoneIds != lastZoneIds || routeIds != lastRouteIds) {
            // The comparison uses list equality, so order matters: `[a, b]` after `[b, a]` counts
            // as a change and drops the cache.
            lastZoneIds = zoneIds
            lastRouteIds = routeIds
            welviVex = emptyList()
            etag = null
        }

        val lowerLeftLongitude = bounds.lowerLeft.lon
        val lowerLeftLatitude = bounds.lowerLeft.lat
        val upperRightLongitude = bounds.upperRight.lon
        val upperRightLatitude = bounds.upperRight.lat

        val companyZoneIdsString = companyZoneIds.map { it.value }
        val routeIdsString = routeIds.map { it.value }

        // The single stored ETag is repeated for every company zone. With ETag `"x"` and two
        // zones, this yields two entries, both carrying `"x"`. With no ETag, the list is null.
        val etags = etag?.let {
            companyZoneIds
                .map { companyZoneId ->
                    NetworkETagsByCompanyZoneIdBody(
                        companyZoneId = companyZoneId.value,
                        eTag = it
                    )
                }
        }

        val requestBody = NetworkWelviVexBody(
            minX = lowerLeftLongitude,
            minY = lowerLeftLatitude,
            maxX = upperRightLongitude,
            maxY = upperRightLatitude,
            companyZoneIds = companyZoneIdsString,
            stopIds = zoneIds,
            routeIds = routeIdsString,
            eTagsByCompanyZoneId = etags,
        )

        val response = api.getWelviVex(
            eTag = etag,
            zoneName = cityId,
            body = requestBody,
        )

        val rawResponse = response.raw()
        val responseBody = response.body()

        when {
            // 304 is checked before `isSuccessful` because OkHttp counts only codes 200–299 as
            // successful. The cached list is returned unchanged.
            rawResponse.code == 304 -> {
                Resource.Success(welviVex)
            }
            !rawResponse.isSuccessful -> {
                Resource.Failure(Error.Network(Throwable("Response is not successful")))
            }
            responseBody == null -> {
                Resource.Failure(Error.EmptyBody(Throwable("Response success but without body")))
            }
            else -> {
                // Only the first entry's ETag is kept. An empty body list leaves it null, which
                // makes the next call unconditional.
                etag = responseBody.firstOrNull()?.etag

                // Concatenates the converted vehicle positions of every response entry, in
                // response order, into one list.
                val newMarkers = responseBody
                    .fold(
                        initial = emptyList<TelroVik>(),
                        operation = { acc, networkWelviVexResponse ->
                            acc + networkWelviVexResponse.vehiclePositions
                                .toWelviVex(interpolator::getInterpolatedCoordinates)
                        },
                    )
                // With no cached buses, the fresh list is used as it is; otherwise it is merged
                // with the previous list through updateWelviVex using the interpolator.
                val updatedList = if (!welviVex.isNotEmpty()) {
                    newMarkers
                } else {
                    updateWelviVex(
                        interpolator::getInterpolatedCoordinates,
                        welviVex,
                        newMarkers,
                    )
                }

                welviVex = updatedList

                Resource.Success(updatedList)
            }
        }
    } catch (error: EOFException) {
        // A truncated or empty body read surfaces as `EOFException` and is reported as an
        // empty-body failure rather than an unknown one.
        AppLogger.instance.logThrowable(error)
        Resource.Failure(Error.EmptyBody(error))
    } catch (error: CancellationException) {
        // Cancellation is rethrown so coroutine cancellation keeps propagating. It must be caught
        // before the general `Exception` clause, which would otherwise swallow it.
        throw error
    } catch (error: Exception) {
        AppLogger.instance.logThrowable(error)
        // The failure wraps a new `Throwable` carrying only the message, so the original exception
        // type and stack are not kept in the result.
        Resource.Failure(Error.Unknown(Throwable(error.message)))
    }
}
