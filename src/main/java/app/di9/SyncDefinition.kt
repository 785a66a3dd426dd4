/*
 * Koin definition building AdvertiseStorage, whose one argument get() resolves from Koin.
 */
package app.di9

import advertising.AdvertiseStorage
import org.koin.core.definition.Definition

internal val SyncDefinition: Definition<AdvertiseStorage> = {
    AdvertiseStorage(get())
}
