/*
 * Marker exception that AuthAuthenticator throws when a token refresh fails.
 */
package network

class AuthFailedException : Exception()
