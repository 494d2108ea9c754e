// Stands in for datatransport's Event: a payload with its priority and product data.
package y4;

public class a_2 {
    public final Object a;
    public final d_2 b;
    public final Object c;

    public a_2(Object payload, d_2 priority, Object productData) {
        this.a = payload;
        this.b = priority;
        this.c = productData;
    }
}
