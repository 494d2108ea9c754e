// Stands in for Glide's Util.HEX_CHAR_ARRAY (private in Glide).
package support;

public class Chars {
    public static final char[] TABLE = "0123456789abcdef".toCharArray();
}
