/*
 * Holds one FetchActionResolver, exposed read-only as service.
 */
package app.holder

import requests.FetchActionResolver

class ServiceHolder(
    val service: FetchActionResolver
)
