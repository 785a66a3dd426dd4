/*
 * Koin definition that builds a new ZonePaymentMethodsHolder with no constructor arguments.
 */
package app.di9

import app.payment.zones.ZonePaymentMethodsHolder
import org.koin.core.definition.Definition

internal val AnalyticsDefinition: Definition<ZonePaymentMethodsHolder> = { ZonePaymentMethodsHolder() }
