package app.injection4

import app.data.DataSource
import app.data.storage.LocalStorage
import app.data.storage.RemoteStorage
import app.data.zones.ZoneRepository

/**
 * Holds the zone, local and remote stores behind the DataSource interface.
 */
class RepositoryModule(
    private val apiClient: ZoneRepository,
    private val localStore: LocalStorage,
    private val remoteStore: RemoteStorage
) : DataSource
