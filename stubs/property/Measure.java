// Stands in for iText's layout UnitValue (createPointValue = points, createPercentArray = percentArray).
package property;

public class Measure {
    public static final int POINT = 1;
    public static final int PERCENT = 2;
    public final int type;
    public final float value;

    public Measure(int type, float value) {
        this.type = type;
        this.value = value;
    }

    public static Measure points(float value) {
        return new Measure(POINT, value);
    }

    public static Measure[] percentArray(float[] values) {
        float sum = 0f;
        for (float v : values) sum += v;
        Measure[] result = new Measure[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new Measure(PERCENT, values[i] * 100f / sum);
        }
        return result;
    }
}
