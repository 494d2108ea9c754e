// Stands in for the shrunk build's string-concatenation helper (a StringBuilder started with the given parts).
package app.support;

public final class TextBuilders {
    public static StringBuilder concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
