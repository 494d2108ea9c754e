// Stands in for the Firebase measurement value handed to the upload-controller start task (not kept).
package g4;

public class e {
}
