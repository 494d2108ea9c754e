// Stands in for the server-timestamp behaviour a Firestore snapshot read uses (DocumentSnapshot.ServerTimestampBehavior).
package app.config;

import com.google.firebase.firestore.DocumentSnapshot;

public final class SnapshotOptions {
    public static DocumentSnapshot.ServerTimestampBehavior serverTimestampBehavior = DocumentSnapshot.ServerTimestampBehavior.NONE;
}
