package mapper2

import android.content.ContentResolver.SCHEME_FILE
import android.net.Uri
import coil.request.Options as AddressText
import java.io.File
import util.isRemote

/** Maps a [Uri] without a scheme or with the [SCHEME_FILE] scheme into a [File]. */
internal class UriToFileMapper : Mapper<Uri, File> {
    /**
     * Returns null for any Uri failing the check below; a file-scheme Uri whose path is null also
     * yields null.
     */
    override fun map(input: Uri, addressText: AddressText): File? {
        // Only a Uri without a scheme or with the file scheme, with a matching path and a path segment, maps to a file.
        if (input.isRemote || input.scheme != null && input.scheme != SCHEME_FILE || !input.path.orEmpty().startsWith('/') || input.pathSegments.lastOrNull() == null) return null

        // A file Uri uses its path; otherwise the whole Uri string is the path.
        return if (input.scheme == SCHEME_FILE) input.path?.let(::File) else File(input.toString())

    }
}
