package util

import android.net.Uri

/** Whether the address is fetched over the network (http or https), as mapper2.UriToFileMapper asks before mapping it to a file. */
val Uri.isRemote: Boolean
    get() = scheme == "http" || scheme == "https"
