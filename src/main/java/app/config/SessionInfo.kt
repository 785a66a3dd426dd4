/*
 * Holds a retry count, passed in with a CoordinateUtils value at construction.
 */
package app.config

import geo.CoordinateUtils

class SessionInfo(
    tripPlanner: CoordinateUtils,
    val retryCount: Int
)
