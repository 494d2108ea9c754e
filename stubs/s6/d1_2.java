// Stands in for Firebase measurement's long preference (e.g. the first-open time).
package s6;

public class d1_2 {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
