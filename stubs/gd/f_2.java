// Stands in for iText's kernel DeviceRgb(int r, int g, int b).
package gd;

import paint.Paint;

public class f_2 extends Paint {
    public f_2(int red, int green, int blue) {
        super(red, green, blue);
    }
}
