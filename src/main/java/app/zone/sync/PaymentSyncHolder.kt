/*
 * Holds a DataSource as a public gateway, with no other state.
 */
package app.zone.sync

import repository2.DataSource

class PaymentSyncHolder(
  val gateway: DataSource
) {

}
