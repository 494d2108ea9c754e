// Stands in for androidx.core's ListViewAutoScrollHelper (its AutoScrollHelper state is private): a = the
// scroller, c = the list being scrolled, c0 = the same list as a ListView, Y = needs reset, Z = needs cancel,
// a0 = animating; e() = shouldAnimate (the list can still scroll in the target direction).
package x1;

import android.widget.ListView;

import m.r1_2;

public class g_2 {
    public final a_2 a = new a_2();
    public r1_2 c;
    public ListView c0;
    public boolean Y;
    public boolean Z;
    public boolean a0;

    public boolean e() {
        int direction = (int) Math.signum(a.d);
        return direction != 0 && c0 != null && c0.canScrollList(direction);
    }
}
