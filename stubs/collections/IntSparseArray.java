// Stands in for androidx.collection's SparseArrayCompat internals (mSize, mKeys, mValues are package-private).
package collections;

public class IntSparseArray {
    public int size;
    public int[] keys = new int[10];
    public Object[] values = new Object[10];
}
