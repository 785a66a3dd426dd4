package zones


/**
 * Implements ZoneRepository with an empty body, so it adds no members of its own.
 */
class StubRepository : ZoneRepository
