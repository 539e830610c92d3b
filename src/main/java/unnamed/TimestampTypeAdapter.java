/*
 * Gson adapter that maps Timestamp to a JSON number of milliseconds and back, keeping JSON null as
 * null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;

/**
 * Reads and writes java.sql.Timestamp as epoch milliseconds, as the backend sends them.
 */
public final class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // nextNull consumes the null token so the reader moves past it. For a number, 1500 reads
        // back as a Timestamp whose getTime() is 1500.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return new Timestamp(in.nextLong());
    }
}
