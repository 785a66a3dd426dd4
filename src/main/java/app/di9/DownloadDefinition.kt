/*
 * Koin definition building AccessTokenRepository, whose one argument get() resolves from Koin.
 */
package app.di9

import app.data.repository.AccessTokenRepository
import org.koin.core.definition.Definition

internal val DownloadDefinition: Definition<AccessTokenRepository> = {
    AccessTokenRepository(get())
}
