// Stands in for a CameraX camera2 lookup interface (unidentified): gives the object kept for a
// camera2 metering-repeating session.
package oe;

public interface c_2 {
    Object c(s.h1_2 key);
}
