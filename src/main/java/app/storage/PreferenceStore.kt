/*
 * Implements LocalStorage around a CampaignApi data source and adds no members of its own.
 */
package app.storage

import remote.api.CampaignApi
import storage.LocalStorage

class PreferenceStore(
    val dataSource: CampaignApi
) : LocalStorage
