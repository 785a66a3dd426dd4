package remote

import callback.SubmitCallback

interface RemoteSubmitter {
    /**
     * Results are reported through the callback; the return value is implementation-defined.
     */
    fun submit(firstName: String, lastName: String, birthDate: String, callback: SubmitCallback): Any?
}
