// Stands in for Firebase measurement's upload-controller preferences (holds the first-open time).
package s6;

import measurement.UploadComponent;

public class s3_2 extends UploadComponent {
    public final d1_2 U = new d1_2();

    public s3_2(n4_2 owner) {
        super(owner);
    }
}
