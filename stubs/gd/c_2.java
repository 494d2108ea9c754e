// Stands in for iText's kernel ColorConstants (b = GRAY, c = LIGHT_GRAY).
package gd;

public class c_2 {
    public static final f_2 b = new f_2(128, 128, 128);
    public static final f_2 c = new f_2(192, 192, 192);
}
