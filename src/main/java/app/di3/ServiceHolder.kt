/*
 * Wraps a ZoneCardFetcher so it can be passed around as one read-only property.
 */
package app.di3

import usecase.ZoneCardFetcher

class ServiceHolder(val service: ZoneCardFetcher)
