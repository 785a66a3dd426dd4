/*
 * Test fixtures built from one credit-card zone payment method. Each copy changes only type and
 * token, so all keep update type "testType" and company zone id "1001".
 */
@file:JvmName("ZonePaymentMethodKt")

package app.meep.domain.models.paymentmethod

val fakeCreditCardZonePaymentMethod = ZonePaymentMethod(
    type = ZonePaymentMethod.Type.CreditCard,
    paymentMethodUpdateType = "testType",
    token = ZonePaymentMethodToken("testCreditCardToken"),
    newCardCompanyZoneId = "1001"
)

val fakeTorbeRaZonePaymentMethod = fakeCreditCardZonePaymentMethod.copy(
    type = ZonePaymentMethod.Type.TorbeRa,
    token = ZonePaymentMethodToken("testTorbeRaToken")
)

/**
 * Same type as fakeTorbeRaZonePaymentMethod; only the token tells the two apart.
 */
val fakeZaldevexFlexZonePaymentMethod = fakeCreditCardZonePaymentMethod.copy(
    type = ZonePaymentMethod.Type.TorbeRa,
    token = ZonePaymentMethodToken("testZaldevexFlexToken")
)

/**
 * AlsaPlusCard has priority Int.MAX_VALUE, so under sortedByPriority this fixture sorts after the
 * credit-card one.
 */
val fakeAlsaPlusCardZonePaymentMethod = fakeCreditCardZonePaymentMethod.copy(
    type = ZonePaymentMethod.Type.AlsaPlusCard,
    token = ZonePaymentMethodToken("testAlsaPlusCardToken")
)
