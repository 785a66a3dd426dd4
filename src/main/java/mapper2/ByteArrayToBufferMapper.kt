package mapper2

import coil.request.Options as AddressText
import java.nio.ByteBuffer

/** Maps a [ByteArray] into a [ByteBuffer]. */
internal class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {
    /**
     * ByteBuffer.wrap copies nothing, so later writes to the array show through the buffer.
     */
    override fun map(input: ByteArray, addressText: AddressText): ByteBuffer {
        return ByteBuffer.wrap(input)
    }
}
