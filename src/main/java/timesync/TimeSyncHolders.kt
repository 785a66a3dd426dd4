package timesync

import app.time.sync.TimeSyncApi

/** The time sync over the back end's API (app/di/definitions3/ClockDefinition builds it; its callers name no member). */
class TimeSyncUseCase(val api: TimeSyncApi)

/** Holds the time sync API (app/di/definitions3/RouteCacheWrapperDefinition builds it; its callers name no member). */
class TimeSyncWrapper(val timeSyncApi: TimeSyncApi)
