package cn.pririrex.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a placeholder at once, fetches the image in the background and shows it on the main
 * thread, unless the view has been given another url meanwhile (recycled list rows).
 */
public class ImageLoaderUtil {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    // The url each view waits for; touched on the main thread only.
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    public static void loadImage(Context context, String url, Drawable placeHolder, ImageView view) {
        view.setImageDrawable(placeHolder);
        load(url, 0, view);
    }

    /**
     * A resource id of 0 means none: no placeholder is shown, or the placeholder stays on error.
     */
    public static void loadImage(Context context, String url, int placeHolderId, int errorId, ImageView view) {
        view.setImageResource(placeHolderId);
        load(url, errorId, view);
    }

    private static void load(String url, int errorId, ImageView view) {
        PENDING.put(view, url);
        Request request;
        try {
            request = TextUtils.isEmpty(url) ? null : new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            request = null;
        }
        if (request == null) {
            show(view, url, null, errorId);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> show(view, url, null, errorId));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                final Bitmap result = bitmap;
                MAIN.post(() -> show(view, url, result, errorId));
            }
        });
    }

    private static void show(ImageView view, String url, Bitmap bitmap, int errorId) {
        if (!TextUtils.equals(PENDING.get(view), url)) {
            return;
        }
        PENDING.remove(view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            view.setImageResource(errorId);
        }
    }
}
