package zones2

import repository.ZoneRepository

/** Wraps a zone repository. */
class RepositoryHolder(
    val repository: ZoneRepository,
)
