// Stands in for Firebase measurement's Bundle preference.
package measurement;

import android.os.Bundle;

public class BundlePref {
    private Bundle value;

    public void set(Bundle value) {
        this.value = value;
    }

    public Bundle get() {
        return value;
    }
}
