package com.ixdator.beelink.base.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixdator.beelink.R;
import com.ixdator.beelink.base.activity.MyApplication;

public class GlideUtil {

    public interface CallBack {
        void onLoadingComplete(Bitmap bitmap);

        void onLoadFailed(Drawable errorDrawable);
    }

    /**
     * Loads a URL or a local path into the view. Where there is no picture or it fails to load,
     * the view shows what it showed before its first load (its layout's placeholder).
     */
    public static void loadImg(String url, ImageView imageView) {
        // The first drawable the view held is kept in a tag. Later loads then reuse it instead of
        // a previously loaded picture.
        Drawable placeholder = (Drawable) imageView.getTag(R.id.layout_placeholder);
        if (placeholder == null) {
            // A view with no drawable gets a transparent placeholder.
            placeholder = imageView.getDrawable() != null ? imageView.getDrawable() : new ColorDrawable(Color.TRANSPARENT);
            imageView.setTag(R.id.layout_placeholder, placeholder);
        }
        // fallback covers a null url. error covers a failed load.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    /**
     * Loads the picture as a bitmap without a view and hands it to the callback.
     */
    public static void loadPic(String url, CallBack callBack) {
        // Uses the application context, so the load is not tied to any page and the callback may
        // run after the page has closed.
        Glide.with(MyApplication.getInstance()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide calls this on the main thread.
                callBack.onLoadingComplete(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onLoadFailed(errorDrawable);
            }

            // Nothing is held here, so there is nothing to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
