/*
 * Koin definition that creates ProfileNameProvider, resolving its repository argument by type.
 */
package app.di.definitions3

import app.meep.login.ProfileNameProvider
import org.koin.core.definition.Definition

val LocationGatewayDefinition: Definition<ProfileNameProvider> = {
    ProfileNameProvider(
        repository = get(),
    )
}
