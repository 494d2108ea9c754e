// Stands in for a pair of CameraX collections kept together (b = a set, c = a map), as the camera2
// control keeps its session capture callbacks.
package o0;

import android.util.ArrayMap;

import java.util.HashSet;

public final class c_2 {
    public final Object b = new HashSet();
    public final Object c = new ArrayMap();
}
