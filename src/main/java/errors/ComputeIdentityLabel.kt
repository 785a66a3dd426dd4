/*
 * Builds a label from the configured identity card type, which is read again on each invoke.
 */
package errors

import app.settings.AppConfiguration
import cache.CacheKeys

@Suppress("KotlinFunctionalStyle")
class ComputeIdentityLabel(private val userPreferences: AppConfiguration) : () -> String {
    override fun invoke(): String = CacheKeys.identityLabel(userPreferences.identityCardType)
}
