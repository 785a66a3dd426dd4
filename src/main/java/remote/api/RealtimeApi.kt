/*
 * Posts a body describing the vehicle positions wanted in a zone, with optional ETag revalidation.
 */
package remote.api

import app.meep.data.sourcesImpl.remote.models.realtime.NetworkWelviVexBody
import app.meep.data.sourcesImpl.remote.models.realtime.NetworkWelviVexResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RealtimeApi {

    /**
     * A null eTag leaves out the If-None-Match header. The raw Response lets the caller read the
     * status, such as 304 Not Modified, and the headers.
     */
    @POST("/tripplan/api/v1/rtprocessor/{zoneName}/vehiclePositions")
    suspend fun getWelviVex(
        @Header("If-None-Match") eTag: String?,
        @Path("zoneName") zoneName: String,
        @Body body: NetworkWelviVexBody
    ): Response<List<NetworkWelviVexResponse>>
}
