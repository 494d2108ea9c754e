/*
 * Runnable that loads the default transaction icon into an ImageView with Glide, showing
 * R.drawable.ic_transfer until the image arrives. Every kind takes the same path, so kind does not
 * change the result.
 */
package app.history;

import android.widget.ImageView;

import com.draleno.olinkwallet.R;

public final class DefaultIconLoader implements Runnable {
    public final int kind;
    public final ImageView imageView;

    public DefaultIconLoader(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        switch (kind) {
            // The host is read from the olink.iconHost system property on each run, with the
            // built-in default when it is unset, and the fixed icon path is appended to it.
            case 0:
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(System.getProperty("olink.iconHost", "https://service.example") + "/api/transactions/icons/default.png")
                        .placeholder(R.drawable.ic_transfer)).into(imageView);
                break;
            case 1:
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(System.getProperty("olink.iconHost", "https://service.example") + "/api/transactions/icons/default.png")
                        .placeholder(R.drawable.ic_transfer)).into(imageView);
                break;
            default:
                ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(System.getProperty("olink.iconHost", "https://service.example") + "/api/transactions/icons/default.png")
                        .placeholder(R.drawable.ic_transfer)).into(imageView);
        }
    }

}
