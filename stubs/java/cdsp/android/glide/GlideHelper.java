// Stand-in for the maker's cdsp.android base framework (not available): image loading into an
// ImageView over Glide 4.
package cdsp.android.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class GlideHelper {

    private GlideHelper() {
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, File file) {
        Glide.with(context).load(file).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholderRes, int errorRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    /**
     * Loads the image cropped to a circle; resId shows while loading and when the load fails.
     */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int resId) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(resId).error(resId))
                .into(imageView);
    }

    /**
     * Loads the image center-cropped with rounded corners of radiusPx pixels.
     */
    public static void loadRadiusImage(Context context, ImageView imageView, String url, int radiusPx) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radiusPx)))
                .into(imageView);
    }

    /**
     * Loads a picture from a local file path.
     */
    public static void loadNativeImage(Context context, ImageView imageView, String path) {
        Glide.with(context).load(new File(path)).into(imageView);
    }
}
