/*
 * Lists the two levels of effect an alert can carry: total or partial.
 */
package app.meep.domain.models.alerts

import java.io.Serializable

enum class AlertEffect:Serializable {TOTAL, PARTIAL}
