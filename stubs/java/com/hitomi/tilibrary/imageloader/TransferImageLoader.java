// Stand-in for transferee (com.hitomi.tilibrary), which no registry serves: the image loader of the
// viewer; it hands the loading on to the served Glide.
package com.hitomi.tilibrary.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class TransferImageLoader {
    /** Loads url into view over placeholder; done runs once the load ends, well or not. */
    public void showImage(String url, ImageView view, Drawable placeholder, final Runnable done) {
        Glide.with(view).load(url).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                done.run();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                done.run();
                return false;
            }
        }).into(view);
    }
}
