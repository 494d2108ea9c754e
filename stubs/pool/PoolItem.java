// Stands in for Glide's bitmap_recycle Poolable (package-private in Glide).
package pool;

public interface PoolItem {
    void offer();
}
