/*
 * Holds the theme lookup client that AuthTokenFetcher calls through.
 */
package token

import app.lookup.ThemeLookup

class TokenSource(val client: ThemeLookup)
