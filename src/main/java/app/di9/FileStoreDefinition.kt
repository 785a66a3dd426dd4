/*
 * Koin definition building UserInfoRepository, whose one argument get() resolves from Koin.
 */
package app.di9

import app.data.repository.UserInfoRepository
import org.koin.core.definition.Definition

internal val FileStoreDefinition: Definition<UserInfoRepository> = {
    UserInfoRepository(get())
}
