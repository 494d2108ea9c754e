// Stands in for a library's shared mutable bounds result (width, height, positions, x range).
package shapes;

public final class ShapeBounds {
    public final int kind;
    public float width;
    public float height;
    public Object rectPosition;
    public Object bounds;
    public float xMin;
    public float yMin;
    public float xMax;

    public ShapeBounds(int kind) {
        this.kind = kind;
    }
}
