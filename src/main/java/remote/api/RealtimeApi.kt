package remote.api

import app.meep.data.sourcesImpl.remote.models.realtime.NetworkWelviVexBody
import app.meep.data.sourcesImpl.remote.models.realtime.NetworkWelviVexResponse
import bm.B_2
import gm.a_2
import gm.i_2
import gm.o_2
import gm.s_2

interface RealtimeApi {

    /**
     * The If-None-Match header carries the last eTag, so the server can answer not-modified; the
     * wrapped response exposes that status.
     */
    @o_2("/tripplan/api/v1/rtprocessor/{zoneName}/vehiclePositions")
    suspend fun getWelviVex(
        @i_2("If-None-Match") eTag: String,
        @s_2("zoneName") zoneName: String,
        @a_2 body: NetworkWelviVexBody
    ): B_2<List<NetworkWelviVexResponse>>
}
