// Stands in for DefaultItemAnimator's internals (its pending lists and resetAnimation are private in androidx).
package app.recycler;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

public class ItemAnimatorImpl extends DefaultItemAnimator {
    /**
     * Stays empty: DefaultItemAnimator fills only its private lists.
     */
    public final ArrayList<ItemHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ItemHolder> pendingRemovals = new ArrayList<>();

    public boolean animateMove(ItemHolder holder, int fromX, int fromY, int toX, int toY) {
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    public void resetAnimation(ItemHolder holder) {
        endAnimation(holder);
    }
}
