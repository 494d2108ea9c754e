// Stands in for iText's layout TransparentColor (a colour and its opacity).
package property;

import paint.Paint;

public class TranslucentPaint {
    public final Paint paint;
    public final float opacity;

    public TranslucentPaint(Paint paint, float opacity) {
        this.paint = paint;
        this.opacity = opacity;
    }
}
