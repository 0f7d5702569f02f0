/*
 * getInstance creates the object on its first call and returns the same one afterwards, so every
 * caller's image requests share one queue and one cache. The queue is built with the application
 * context, which outlives any activity that passes itself in.
 */
package com.zalbevan.mesem.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue and one image loader, with its memory cache, for the whole app.
 */
public class CustomVolleyRequest {

    private static CustomVolleyRequest customVolleyRequest;
    private ImageLoader imageLoader;

    private CustomVolleyRequest(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // Without a sizeOf override, LruCache counts entries, so it holds up to 20 bitmaps and
            // drops the least recently used one when a 21st is put.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * synchronized stops two threads that call at once from each building their own queue and
     * cache.
     */
    public static synchronized CustomVolleyRequest getInstance(Context context) {
        if (customVolleyRequest == null) {
            customVolleyRequest = new CustomVolleyRequest(context);
        }
        return customVolleyRequest;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
