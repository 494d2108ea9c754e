// Stands in for a CameraX image-reader wrapper (androidx.camera.core) that counts incoming images
// under a_3 and hands each source on through g.
package z;

public abstract class i0_2 {
    public final Object a_3 = new Object();
    public int c;

    public abstract void g(b0.a1_2 source);
}
