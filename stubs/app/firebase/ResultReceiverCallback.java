// Stands in for the Firebase-side result receiver interface (a ResultReceiver's onReceiveResult)
// through which events arrive as a Bundle.
package app.firebase;

import android.os.Bundle;

public interface ResultReceiverCallback {
    void onReceiveResult(int resultCode, Bundle resultData);
}
