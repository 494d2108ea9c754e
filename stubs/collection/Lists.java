// Stands in for iText's commons list helper: the element n places from the end (1 = last).
package collection;

import java.util.List;

public class Lists {
    public static Object fromEnd(int n, List list) {
        return list.get(list.size() - n);
    }
}
