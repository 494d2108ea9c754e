// Stands in for the kotlinx.coroutines Job (invokeOnCompletion) that the CameraX futures-ktx bridge uses.
package yg;

import kotlin.jvm.functions.Function1;

public interface q1_2 {
    Object invokeOnCompletion(Function1 handler);
}
