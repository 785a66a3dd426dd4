package storage

/** A local store of the app's data; app.storage.PreferenceStore is one (its callers name no member). */
interface LocalStorage
