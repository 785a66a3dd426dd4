package m7

import app.auth.api.TokenRepository

/**
 * Implements TokenRepository with an empty body, so it adds no members of its own.
 */
class StubRepository : TokenRepository
