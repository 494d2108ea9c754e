// Stands in for the unidentified library type of app.model.TransferRecord's currency field.
package ld;

public class TransferCurrency implements java.io.Serializable {
}
