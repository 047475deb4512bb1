/*
 * Lazily created singleton whose load method puts a url into an ImageView using Glide's defaults.
 * getInstance is synchronized, so concurrent first calls still create only one instance.
 */
package com.sytero.driver.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;

    private ImageLoaderHelper() {
    }

    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
