package network

/**
 * Settings handed to the HTTP client providers; the clients they build read none of them yet.
 */
class HttpClientSettings
