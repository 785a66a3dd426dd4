/*
 * Tracker.ExtendedEvent src_own_renrinex_recharge_ok that passes the money string, unparsed, as
 * recharge_money; data class equality compares money.
 */
package app.tracking.events

data class SnackbarRenrinexRechargeOkEvent(
  val money: String,
) : Tracker.ExtendedEvent(
  "src_own_renrinex_recharge_ok",
  arrayOf(Tracker.EventParameter("recharge_money", money))
) {
  override fun toString(): String = "SnackbarRenrinexRechargeOk(money=$money)"
}
