/*
 * A function object that, when called with localized alerts, replaces alertsState with an Alert
 * wrapping that list.
 */
package app.stops.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.alerts.LocalizedAlert

class SetAlertsLambda(
    private val alertsState: MutableState<AlertState>) : (List<LocalizedAlert>) -> Unit {
    override fun invoke(it: List<LocalizedAlert>) {
                                                                alertsState.value = AlertState.Alert(it)
                                                            }
}
