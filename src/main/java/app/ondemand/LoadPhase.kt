/*
 * Two-state marker telling whether a load is idle or in progress.
 */
package app.ondemand

sealed class LoadPhase {

    data object Idle : LoadPhase()

    data object Processing : LoadPhase()
}
