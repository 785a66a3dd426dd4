/*
 * Extended event whose one parameter comes from EventParameters.create, which receives money twice
 * along with two fixed strings.
 */
package app.tracking.events

data class SnackbarRenrinexTopUpError(
  val money: String
) : Tracker.ExtendedEvent(
  name = "src_own_renrinex_recharge_error_150",
  parameters = arrayOf(
    EventParameters.create(
      money,
      "money",
      "recharge_money",
      money
    )
  )
)
