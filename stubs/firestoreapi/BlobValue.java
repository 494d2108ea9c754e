// Stands in for com.google.firebase.firestore.Blob: immutable bytes.
package firestoreapi;

import com.google.protobuf.ByteString;

public final class BlobValue {
    public final ByteString bytes;

    public BlobValue(ByteString bytes) {
        this.bytes = bytes;
    }
}
