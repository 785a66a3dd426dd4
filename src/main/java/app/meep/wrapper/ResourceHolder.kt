package app.meep.wrapper

import app.di3.ServiceHolder

/**
 * Keeps a ServiceHolder reachable as source and adds no behavior.
 */
class ResourceHolder(val source: ServiceHolder)
