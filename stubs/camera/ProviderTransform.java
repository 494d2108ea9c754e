// Stands in for the CameraX adapter that turns a Kotlin function into the androidx.arch Function
// given to Futures.transform (kind 3: the ProcessCameraProvider.getInstance mapping).
package camera;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class ProviderTransform implements Function {
    public final Function1 function;
    public final int kind;

    public ProviderTransform(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return function.invoke(input);
    }
}
