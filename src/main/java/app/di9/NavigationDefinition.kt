/*
 * Koin definition building VersionCodeStore, whose one argument get() resolves from Koin.
 */
package app.di9

import app.versioncheck.VersionCodeStore
import org.koin.core.definition.Definition

internal val NavigationDefinition: Definition<VersionCodeStore> = {
    VersionCodeStore(get())
}
