// Stands in for Lottie's Keyframe.
package frame;

public interface Frame {
    boolean isStatic();
}
