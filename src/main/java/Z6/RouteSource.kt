package Z6

import app.meep.domain.models.geometry.CoordinateBounds

interface RouteSource {

    fun refresh()
    /**
     * Suspending call, so it must be invoked from a coroutine; the result type is untyped.
     */
    suspend fun fetchArea(
        stops: List<Any?>,
        waypoints: List<Any?>,
        bounds: CoordinateBounds,
        lat: String,
        lon: ArrayList<Any?>,
    ): Any?
}
