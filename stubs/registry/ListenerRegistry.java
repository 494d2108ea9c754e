// Stands in for the library interface ImageProcessor implements to take a LensListener (unidentified).
package registry;

import lens.LensListener;

public interface ListenerRegistry {
    void setListener(LensListener listener);
}
