package imaging;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * The app's image binding adapter: the bindings call it for their image views' URLs.
 */
public final class ImageBindingAdapter {
    private ImageBindingAdapter() {
    }

    /**
     * Layouts reach this through app:imageUrl; Glide.with(view) ties the load to the lifecycle of
     * the view's host.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
