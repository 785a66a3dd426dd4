/*
 * Declares a single read-only flag saying whether a feature is enabled.
 */
package app.meep.common.models.configuration

interface FeatureFlag {
    val enabled: Boolean
}
