// Stands in for firebase-encoders-json's JsonDataEncoderBuilder: the encoders a JSON encoder uses.
package jsonenc;

import java.util.HashMap;
import java.util.Map;

public class JsonSettings {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
