@file:JvmName("ZonePaymentMethodWithPaymentMethodsKt")

package app.meep.domain.models.paymentmethod

val fakeCreditCardZonePaymentMethodWithPaymentMethods = ZonePaymentMethodWithPaymentMethods(
    zonePaymentMethod = fakeCreditCardZonePaymentMethod,
    paymentMethods = listOf(
        fakePaymentMethodCreditCard
    )
)

val fakeTorbeRaZonePaymentMethodWithPaymentMethods = ZonePaymentMethodWithPaymentMethods(
    zonePaymentMethod = fakeTorbeRaZonePaymentMethod,
    paymentMethods = listOf(
        fakePaymentMethodTorbeRa
    )
)

/**
 * Same type as the Zaldevex fake but a distinct token and no cards, for testing the empty case.
 */
val fakeEmptyTorbeRaZonePaymentMethodWithPaymentMethods = ZonePaymentMethodWithPaymentMethods(
    zonePaymentMethod = fakeTorbeRaZonePaymentMethod.copy(token = ZonePaymentMethodToken("1234EmptyTallinjaCardToken")),
    paymentMethods = emptyList()
)

val fakeZaldevexFlexZonePaymentMethodWithPaymentMethods = ZonePaymentMethodWithPaymentMethods(
    zonePaymentMethod = fakeZaldevexFlexZonePaymentMethod,
    paymentMethods = listOf(
        fakePaymentMethodZaldevexFlex
    )
)

/**
 * Ascending priority, so lower values come first; sortedWith is stable, so items with equal
 * priority, such as TorbeRa and MotionCard at 4 or AlsaPlusCard and Unknown at Int.MAX_VALUE,
 * keep their input order.
 */
fun List<ZonePaymentMethodWithPaymentMethods>.sortedByPriority() =
    sortedWith { o1, o2 ->
        compareValuesBy(o1, o2, { it.zonePaymentMethod.type.priority })
    }
