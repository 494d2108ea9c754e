// Stands in for an unidentified list view whose controller enables or disables the item with its key.
package app.web;

import java.util.HashMap;

public class TreeListView {
    public Controller controller = new Controller();
    public Object itemKey;

    public static class Controller {
        public final HashMap<Object, Boolean> enabled = new HashMap<>();

        public void setItemEnabled(Object key, boolean isEnabled) {
            enabled.put(key, isEnabled);
        }
    }
}
