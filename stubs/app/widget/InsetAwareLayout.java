// Stands in for a Material layout that keeps window insets as margins (left, top, right) and re-applies them.
package app.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InsetAwareLayout extends FrameLayout {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public InsetAwareLayout(Context context) {
        super(context);
    }

    public void applyInsets() {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).setMargins(insetLeft, insetTop, insetRight, 0);
            requestLayout();
        }
    }
}
