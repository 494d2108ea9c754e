// Stands in for a CameraX capture-result checker (kind 7: accept any result).
package q9;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
