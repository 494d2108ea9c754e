// Stands in for the unidentified library type of app.model.TransferRecord's endpoint field.
package gd;

public class TransferEndpoint implements java.io.Serializable {
}
