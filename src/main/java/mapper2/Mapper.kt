package mapper2

import coil.request.Options as AddressText

/**
 * A null result means the implementation does not handle the given input.
 */
internal interface Mapper<T, V> {
    /**
     * Maps the given [data] to a new value.
     *
     * @param data The data to map.
     * @return The mapped data.
     */
    fun map(data: T, addressText: AddressText): V?
}
