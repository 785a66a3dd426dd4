/*
 * Implements DataSource over a zone repository, local storage and remote storage, held as private
 * constructor properties.
 */
package app.injection4

import app.data.DataSource
import storage.LocalStorage
import remote.RemoteStorage
import zones.ZoneRepository

class RepositoryModule(
    private val apiClient: ZoneRepository,
    private val localStore: LocalStorage,
    private val remoteStore: RemoteStorage
) : DataSource
