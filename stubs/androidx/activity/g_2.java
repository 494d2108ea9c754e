// Stands in for ComponentActivity's back-invoker lifecycle observer (private in activity >= 1.6,
// registered by getOnBackPressedDispatcher): on ON_CREATE it hands the activity's OnBackInvokedDispatcher
// (API 33) to the OnBackPressedDispatcher. The activity library on the class path (1.8.0) registers its own such
// observer when getOnBackPressedDispatcher first runs, so this one only keeps the dispatcher and the activity it
// was made for.
package androidx.activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class g_2 implements LifecycleEventObserver {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public g_2(OnBackPressedDispatcher dispatcher, ComponentActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    /**
     * The body is empty, so no event hands over a dispatcher here, unlike the library's observer,
     * which does so on ON_CREATE.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    }
}
