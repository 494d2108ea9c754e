// Stands in for androidx.core's AccessibilityNodeProviderCompat platform wrapper (package-private in androidx):
// the platform AccessibilityNodeProvider that the compat provider hands out.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

public class NodeProvider extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProvider(Object compat) {
        this.compat = compat;
    }
}
