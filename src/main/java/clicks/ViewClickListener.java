package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draleno.olinkwallet.DepositDetailsActivity;

/**
 * Click listener of the deposit details screen; kind 15 opens the proof image in a viewer.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final DepositDetailsActivity activity;

    public ViewClickListener(DepositDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String proofUrl = activity.getIntent().getStringExtra("proofUrl");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType sets both at once; calling setData and setType separately would clear the
        // other.
        intent.setDataAndType(Uri.parse(proofUrl), "image/*");
        activity.startActivity(intent);
    }
}
