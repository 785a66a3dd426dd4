package json.adapter;

import stream.ActionState;
import stream.JsonWriter;

/**
 * Converts values of type T to and from the stream forms.
 */
public abstract class TypeAdapter<T> {
    public abstract T read(ActionState in);

    public abstract void write(JsonWriter out, T value);
}
