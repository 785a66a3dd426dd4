/*
 * Adapts a FavouriteSyncApi to ZoneApi: fetchZones hands its code, reference and callback to
 * sendFavourite and returns that result.
 */
package data.companyzone

import api.ZoneApi
import app.favourites.storage.FavouriteSyncApi
import callbacks.ResultCallback

class CompanyZoneSearchAdapter(val delegate: FavouriteSyncApi): ZoneApi
{
    override fun fetchZones(code: String, reference: String, callback: ResultCallback): Any?
    {
        return delegate.sendFavourite(code, reference, callback)
    }
}
