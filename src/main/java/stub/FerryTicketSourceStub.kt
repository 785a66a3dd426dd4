/*
 * Declares a class with no body of its own that implements RemoteStorage.
 */
package stub

import remote.RemoteStorage

class FerryTicketSourceStub : RemoteStorage
