// Stands in for the shared lookup table of the unidentified message library behind protocol/*.
package core;

public class Tables {
    public static final byte[] bytes = new byte[256];
}
