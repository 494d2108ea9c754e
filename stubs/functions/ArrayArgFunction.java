// Stands in for RxJava's MaybeZipArray/SingleZipArray.SingletonArrayFunc (private): holds the zipper.
package functions;

public class ArrayArgFunction {
    public Object delegate;
}
