package app.viewmodel3

/**
 * Extra key/value pairs handed to a view model factory when it creates a view model.
 * [EmptyExtras] holds nothing; [MutableExtras] holds actual data.
 */
public abstract class CreationExtras {

    /**
     * Entries keep insertion order, so copying them into another extras object preserves the order
     * they were added in.
     */
    public val entries: LinkedHashMap<ExtrasKey<*>, Any?> = LinkedHashMap()

    public abstract operator fun <T> `get`(key: ExtrasKey<T>): T?

    internal object EmptyExtras : CreationExtras() {
        override fun <T> `get`(key: ExtrasKey<T>): T? = null
    }

    public interface ExtrasKey<T>
}
