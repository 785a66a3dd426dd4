package json.adapter;

/**
 * Supplies an element value.
 */
public interface ElementSupplier<T> {
	/**
	 * Returns the supplied value as a reference node.
	 */
	UpReference asElement();
}
