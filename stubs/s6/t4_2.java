// Stands in for Firebase measurement's app-metadata snapshot sent to the service.
package s6;

public class t4_2 {
}
