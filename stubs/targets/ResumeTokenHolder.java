// Stands in for Firestore's mutation queue metadata: the last stream token and its persisted copy.
package targets;

import com.google.protobuf.ByteString;

public final class ResumeTokenHolder {
    public ByteString token = ByteString.EMPTY;
    public ByteString persistedToken = ByteString.EMPTY;

    public void flush() {
        persistedToken = token;
    }
}
