// Stands in for CameraX OptionsBundle (androidx.camera.core.impl): an option map; from() takes an
// immutable copy of a mutable bundle.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsBundle {
    protected final Map<OptionKey, Object> options;

    protected OptionsBundle(Map<OptionKey, Object> options) {
        this.options = options;
    }

    public static OptionsBundle from(OptionsBundle source) {
        return new OptionsBundle(new LinkedHashMap<>(source.options));
    }

    public Object retrieveOption(OptionKey key) {
        if (!options.containsKey(key)) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return options.get(key);
    }

    public Object retrieveOption(OptionKey key, Object valueIfMissing) {
        return options.containsKey(key) ? options.get(key) : valueIfMissing;
    }
}
