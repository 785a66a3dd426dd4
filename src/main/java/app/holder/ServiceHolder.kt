package app.holder

import requests.Callback2

/**
 * Holds a single callback service whose result type is nullable.
 */
class ServiceHolder(
    val service: Callback2
)
