package remote

/** A remote store of the app's data; stub.FerryTicketSourceStub is one (its callers name no member). */
interface RemoteStorage
