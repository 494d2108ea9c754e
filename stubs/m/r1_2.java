// Stands in for appcompat's DropDownListView (package-private in androidx.appcompat.widget).
package m;

import android.content.Context;
import android.widget.ListView;

public class r1_2 extends ListView {
    public r1_2(Context context) {
        super(context);
    }

    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
