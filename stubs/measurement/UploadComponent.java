// Stands in for the base of Firebase measurement's upload-controller components: each one counts
// itself on the controller when created and again when initialized.
package measurement;

import app.util.MeasurementComponent;
import s6.n4_2;

public class UploadComponent extends MeasurementComponent {
    public final n4_2 owner;

    public UploadComponent(n4_2 owner) {
        this.owner = owner;
        owner.d0++;
    }

    public void i0() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        owner.e0++;
    }
}
