/*
 * Implements TimetableApi by forwarding to UserApi: fetchTimetable calls fetchUserInfo, and
 * fetchTimetableRange passes authorization, tenant and the from/until bounds unchanged to
 * updateUserInfo.
 */
package adapter

import app.client.remote.TimetableApi
import app.data.remote.UserApi
import java.time.OffsetDateTime

class DateRangeServiceAdapter(
    val delegate: UserApi,
) : TimetableApi {
    override suspend fun fetchTimetable(
        authorization: String,
        tenantId: String,
    ) = delegate.fetchUserInfo(authorization, tenantId)

    override suspend fun fetchTimetableRange(
        authorization: String,
        tenantId: String,
        from: OffsetDateTime,
        until: OffsetDateTime,
    ) = delegate.updateUserInfo(authorization, tenantId, from, until)
}
