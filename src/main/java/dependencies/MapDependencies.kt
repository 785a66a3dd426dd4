/*
 * Bundles the data source and session device dispatcher that map code takes as constructor
 * arguments.
 */
package dependencies

import datasource.DataSource
import app.meep.login.UserPresenceProvider
import session.UserSessionDeviceDispatcher

class MapDependencies(
    presenceProvider: UserPresenceProvider,
    val repository: DataSource,
    val dispatcher: UserSessionDeviceDispatcher
)
