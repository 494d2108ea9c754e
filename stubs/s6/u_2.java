// Stands in for a Firebase measurement parcel passed to a service binder call.
package s6;

public class u_2 {
}
