/*
 * Koin definition that creates TimeSyncWrapper, resolving its timeSyncApi argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import timesync.TimeSyncWrapper

val RouteCacheWrapperDefinition: Definition<TimeSyncWrapper> = {
    TimeSyncWrapper(
        timeSyncApi = get(),
    )
}
