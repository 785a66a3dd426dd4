/*
 * Tracking event od_prebook_cancel for a company zone, where the parameter sends the id's value
 * property while equals and hashCode compare the CompanyZoneId objects themselves.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId

class OdPrebookCancel(val companyZoneId: CompanyZoneId) : Tracker.Event(
  name = "od_prebook_cancel",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "company_zone_id",
      value = companyZoneId.value
    )
  )
) {
  override fun toString(): String {
    return "Cancel(companyZoneId=$companyZoneId)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OdPrebookCancel) return false
    // This relies on CompanyZoneId's own equals.
    if (companyZoneId != other.companyZoneId) return false
    return true
  }

  override fun hashCode(): Int {
    return companyZoneId.hashCode()
  }
}
