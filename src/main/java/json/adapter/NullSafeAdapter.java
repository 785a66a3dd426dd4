package json.adapter;

import stream.ActionState;
import com.squareup.moshi.JsonWriter;
import stream.TokenType;

/**
 * Adapter that handles {@code null} values itself and passes only non-null values
 * to the delegate adapter's read/write calls.
 */
public final class NullSafeAdapter extends TypeAdapter<Object> {
	public final TypeAdapter delegate;

	public NullSafeAdapter(TypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object read(ActionState reader) {
		// A JSON null is consumed here so the delegate never sees a NULL token.
		if (reader.peek() == TokenType.NULL) {
			reader.nextNull();
			return null;
		}
		// Every non-null token is left for the delegate to consume.
		return delegate.read(reader);
	}

	@Override
	public void write(JsonWriter writer, Object value) {
		if(value == null) {
			// The delegate is never called with a null value.
			writer.writeNull();
		} else {
			delegate.write(writer, value);
		}
	}
}
