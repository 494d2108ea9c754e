// Stands in for an upload-controller component of Firebase measurement.
package s6;

import measurement.UploadComponent;

public class c_2 extends UploadComponent {
    public c_2(n4_2 owner) {
        super(owner);
    }
}
