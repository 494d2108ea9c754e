// Stands in for iText's layout Background (a = its TransparentColor).
package je;

import property.TranslucentPaint;

public class a_2 {
    public TranslucentPaint a;
}
