// Stands in for firebase-encoders' DataEncoder (encode to a String).
package jsonenc;

public interface DataEncoder {
    String serialize(Object model);
}
