// Stands in for Lottie's AnimatableValue (its keyframes and whether they are static).
package anim;

import java.util.List;

public interface AnimatedValue {
    List getValues();

    boolean isConstant();
}
