/*
 * Matches by runtime class only, so every ZoneCard code matches ZoneCard::class; an empty list
 * gives false.
 */
@file:JvmName("PaymentMethodTypeKt")

package app.meep.domain.models.paymentmethod

import kotlin.reflect.KClass

fun PaymentMethodType.isInvalid(invalidPaymentMethodTypes: List<KClass<out PaymentMethodType>>): Boolean =
    invalidPaymentMethodTypes.any { it == this::class }
