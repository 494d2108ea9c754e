// Stands in for the DataEncoder that firebase-encoders-json builds: b = its JsonDataEncoderBuilder
// settings.
package pe;

public class a1_2 {
    public Object b;
}
