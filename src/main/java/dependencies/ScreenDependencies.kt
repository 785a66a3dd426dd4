/*
 * Groups the data source and session device dispatcher for screen-level code.
 */
package dependencies

import datasource.DataSource
import session.UserSessionDeviceDispatcher

class ScreenDependencies(
    val repository: DataSource,
    val dispatcher: UserSessionDeviceDispatcher
)
