/*
 * Shared sample token, reused by the fake credit card payment method.
 */
@file:JvmName("PaymentMethodTokenKt")

package app.meep.domain.models.paymentmethod

val fakePaymentMethodToken = PaymentMethodToken("fakePaymentMethodToken")
