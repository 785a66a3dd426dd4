package app.di.definitions

import app.settings.AppConfiguration

/** Holds the app's configuration for a feature check (ActionInvoker builds it; its callers name no member). */
class FeatureToggleCheck(val configuration: AppConfiguration)

/** Holds the app's configuration for the zone's feature (TelroVikZoneFeatureDefinition builds it; its callers name no member). */
class TelroVikZoneFeature(val configuration: AppConfiguration)

/** Holds the app's configuration for a scope (PaymentMethodOption builds it; its callers name no member). */
class ScopeProvider(val configuration: AppConfiguration)
