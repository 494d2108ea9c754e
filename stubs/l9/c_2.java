// Stands in for Firebase Performance's transport manager as j0.d_2 kind 5 uses it: h is the
// datatransport Transport its metrics go through.
package l9;

public class c_2 {
    public a0.p_2 h;
}
