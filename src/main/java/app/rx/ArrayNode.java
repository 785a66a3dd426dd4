package app.rx;

/**
 * Fixed size array with a reference to the array currently in use.
 *
 * @param <T> the element type
 */
public final class ArrayNode<T> {
    public final Object[] array = new Object[5];
    public Object[] next = array;
    public int offset;
}
