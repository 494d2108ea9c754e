package app.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import y2.t0_2;

/**
 * No field is set by the constructor. Each stays null until assigned from outside.
 */
public final class CountdownViewHolder extends t0_2 {
    public TextView primaryView;
    public TextView secondaryView;
    public TextView tertiaryView;
    public TextView quaternaryView;
    public TextView quinaryView;
    public ProgressBar progressBar;

    public CountdownViewHolder(View view) {
        super(view);
    }
}
