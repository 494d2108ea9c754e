// Stands in for the unidentified library type of app.model.TransferRecord's method field.
package md;

public class PaymentMethod implements java.io.Serializable {
}
