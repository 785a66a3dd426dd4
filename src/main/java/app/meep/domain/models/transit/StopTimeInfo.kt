package app.meep.domain.models.transit

import java.time.OffsetDateTime

/**
 * The three timestamps are taken at initialization, so each differs slightly and none is a fixed
 * value across runs.
 */
public val fakeStopTimeInfo: StopTimeInfo =
        StopTimeInfo(
        "",
        fakeRoute,
        RouteId(""),
        "",
        "",
        0,
        null,
        OffsetDateTime.now(),
        OffsetDateTime.now(),
        OffsetDateTime.now(),
        false,
        false,
        false,
        false,
        "",
        "",
        emptyList(),
        emptyList(),
        emptyList(),
        null)
