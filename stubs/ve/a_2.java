// Stands in for Firebase Auth's refresh-failure owner (shrunk ve.a_2): holds the token refresher (x8.h) in b.
package ve;

public final class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
