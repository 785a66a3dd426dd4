package zones2

import repositories.ZoneRepository

/** Wraps a zone repository. */
class RepositoryHolder(
    val repository: ZoneRepository,
)
