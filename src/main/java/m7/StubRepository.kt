package m7

import G6.TokenRepository

/**
 * Implements TokenRepository with an empty body, so it adds no members of its own.
 */
class StubRepository : TokenRepository
