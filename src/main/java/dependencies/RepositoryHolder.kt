/*
 * Wraps a single data source so it can be passed around as one object.
 */
package dependencies

import datasource.DataSource

class RepositoryHolder(
    val repository: DataSource
)
