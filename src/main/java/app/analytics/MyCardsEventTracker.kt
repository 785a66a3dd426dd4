/*
 * Implements PaymentEventLogger by turning each callback into one call on the injected
 * EventLogger. Each call passes a block that writes exactly one string parameter and a fixed event
 * name starting with "mycards_". The class keeps no state beyond the logger, so its methods can be
 * called in any order. Each event carries one of three keys: the payment method token, a product
 * name or a zone payment method type.
 */
package app.analytics

import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.tracking.events.PaymentEventLogger

/**
 * The analytics logger is the only collaborator. Every event goes through its logEvent, with the
 * parameter block first and the event name second.
 */
class MyCardsEventTracker(
    private val analytics: EventLogger
) : PaymentEventLogger {

  /**
   * Records the token under payment_method_token. The event name is a fixed literal, so this
   * method yields the same name whatever the token's value.
   */
  override fun logWalletLinked(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_pay_with_card")
  }

  override fun logPaymentMethodSelected(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_details_transactions_click")
  }

  override fun logPaymentError(productName: String) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_products_detail_payment_click")
  }

  /**
   * The type is stored as its toString() text, so the recorded value follows however
   * ZonePaymentMethod.Type renders itself. logPaymentTypeRemoved uses the same key with a
   * different event name.
   */
  override fun logPaymentTypeSelected(zonePaymentMethodType: ZonePaymentMethod.Type) {
    analytics.logEvent({
      putString("zone_payment_method_type", zonePaymentMethodType.toString())
    }, "mycards_payment_method_info_click")
  }

  override fun logPaymentTypeRemoved(zonePaymentMethodType: ZonePaymentMethod.Type) {
    analytics.logEvent({
      putString("zone_payment_method_type", zonePaymentMethodType.toString())
    }, "mycards_payment_method_add_click")
  }

  /**
   * Product events use the plain key name, the same key every other product-name method writes.
   */
  override fun logCardAdded(productName: String) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_offered_products_detail_click")
  }

  override fun logCardRemoved(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_details_delete_confirm")
  }

  override fun logCouponApplied(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_top_up")
  }

  override fun logCouponRemoved(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_delete_click")
  }

  override fun logPaymentSuccess(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_details")
  }

  override fun logPaymentFailure(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_delete_confirm")
  }

  override fun logPaymentScreenOpened(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_pay_method_delete_error_cancel")
  }

  override fun logCheckoutStarted(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_select_as_default")
  }

  override fun logCheckoutCompleted(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_voucher")
  }

  /**
   * productName is nullable here and goes to putString with no fallback, so a null name reaches
   * the parameter block as null. logRefundRequested does the same.
   */
  override fun logPaymentCancelled(productName: String?) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_offered_products_payment_success")
  }

  override fun logRefundRequested(productName: String?) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_offered_products_payment_error")
  }

  override fun logRefundCompleted(productName: String) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_purchased_products_detail_click")
  }

  override fun logReceiptViewed(productName: String) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_products_payment_add_pay_method")
  }

  override fun logPromoViewed(productName: String) {
    analytics.logEvent({
      putString("name", productName)
    }, "mycards_products_payment_confirm_click")
  }

  override fun logPromoTapped(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_pay_method_delete_error_again")
  }

  override fun logBillingAddressEdited(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_payment_method_delete_cancel")
  }

  /**
   * Like the other token methods, this records only the token and adds no further context.
   */
  override fun logInvoiceRequested(paymentMethodToken: String) {
    analytics.logEvent({
      putString("payment_method_token", paymentMethodToken)
    }, "mycards_details_delete")
  }
}
