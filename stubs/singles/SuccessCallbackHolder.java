// Stands in for RxJava's SingleDoOnSuccess (its onSuccess consumer is package-private in RxJava).
package singles;

public class SuccessCallbackHolder {
    public Object onSuccessAction;
}
