// Stands in for a library pair of ints (unidentified) that app.camera.TaggedDelegate's default kind starts at (0, 0).
package collections;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
