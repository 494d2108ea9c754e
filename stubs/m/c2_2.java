// Stands in for appcompat's ListPopupWindow (androidx.appcompat.widget) as the merged
// SpinnerSelectionListener reads it: c is its drop-down list (mDropDownList, package-private there).
package m;

public class c2_2 {
    public r1_2 c;
}
