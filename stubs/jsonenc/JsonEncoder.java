// Stands in for firebase-encoders-json's JsonValueObjectEncoderContext: writes a value as JSON
// (maps, collections, arrays, strings, numbers, booleans; null map values are left out when
// ignoreNullValues is set). Other types have no encoder here and raise EncodingException.
package jsonenc;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoder {
    public final Writer writer;
    private final JsonWriter json;
    private final boolean ignoreNullValues;

    /**
     * The three encoder arguments are ignored, so registered encoders and the fallback are never
     * used, unlike firebase-encoders-json.
     */
    public JsonEncoder(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public void encode(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Map) {
            json.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Object item = ((Map.Entry) entry).getValue();
                if (item == null && ignoreNullValues) {
                    continue;
                }
                json.name(String.valueOf(((Map.Entry) entry).getKey()));
                encode(item);
            }
            json.endObject();
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection) value) {
                encode(item);
            }
            json.endArray();
        } else if (value instanceof Object[]) {
            json.beginArray();
            for (Object item : (Object[]) value) {
                encode(item);
            }
            json.endArray();
        } else {
            throw new s9.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }

    /** Ends the document (the writer itself stays open). */
    public void finish() throws IOException {
        json.flush();
    }
}
