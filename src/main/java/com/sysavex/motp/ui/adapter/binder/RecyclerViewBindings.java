/*
 * Data-binding adapters for RecyclerView lists, image views and text size. The items and
 * clickHandler attributes forward to the attached BindingRecyclerViewAdapter when there is one,
 * and otherwise park their values in view tags; setItemViewBinder then builds the adapter from
 * those tags, so the binder attribute is what creates it. Images come either from a byte stream or
 * from a URL loaded with Glide, and the OTP number text gets one of two pixel sizes depending on
 * its content.
 */
package com.sysavex.motp.ui.adapter.binder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysavex.motp.R;
import com.sysavex.motp.ui.adapter.BindingRecyclerViewAdapter;
import com.sysavex.motp.ui.adapter.ClickHandler;

import java.io.ByteArrayInputStream;
import java.util.Collection;

public class RecyclerViewBindings {

    /**
     * Tag keys under which the items and the click handler wait until an adapter exists.
     */
    private static final int KEY_ITEMS = -123;
    private static final int KEY_CLICK_HANDLER = -124;

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"items"})
    public static <T> void setItems(RecyclerView recyclerView, Collection<T> items) {
        // The attached adapter must be a BindingRecyclerViewAdapter for this cast to succeed.
        final BindingRecyclerViewAdapter adapter = (BindingRecyclerViewAdapter) recyclerView.getAdapter();
        if(adapter != null) {
            adapter.setItems(items);
        } else {
            // No adapter yet, so the items are stored for setItemViewBinder to hand to the adapter
            // it creates.
            recyclerView.setTag(KEY_ITEMS, items);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"clickHandler"})
    public static <T> void setHandler(RecyclerView recyclerView, ClickHandler handler) {
        final BindingRecyclerViewAdapter adapter = (BindingRecyclerViewAdapter) recyclerView.getAdapter();
        if(adapter != null) {
            adapter.setClickHandler(handler);
        } else {
            // Same deferral as for items: the handler waits in a tag until setItemViewBinder runs.
            recyclerView.setTag(KEY_CLICK_HANDLER, handler);
        }
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter(value = {"itemViewBinder"})
    public static <T> void setItemViewBinder(RecyclerView recyclerView, ItemBinder binder) {
        // Either tag is null if its attribute was not set before this runs; null items are then
        // passed to the adapter as they are.
        final Collection<T> items = (Collection<T>) recyclerView.getTag(KEY_ITEMS);
        final ClickHandler<T> clickHandler = (ClickHandler<T>) recyclerView.getTag(KEY_CLICK_HANDLER);
        // Each call builds a new adapter and replaces any attached one; tags are written only
        // while no adapter is attached, so later item changes go straight to the adapter.
        final BindingRecyclerViewAdapter<T> adapter = new BindingRecyclerViewAdapter<>(binder, items);
        if(clickHandler != null) {
            adapter.setClickHandler(clickHandler);
        }
        recyclerView.setAdapter(adapter);
    }


    @BindingAdapter({"app:srcByteArray"})
    public static void setSrcCompat(AppCompatImageView imageView, ByteArrayInputStream byteArrayInputStream) {

        Drawable drawable = null;
        try {
            // If decoding or drawable creation throws, drawable stays null and the next step
            // clears the image.
            drawable = new BitmapDrawable(BitmapFactory.decodeStream(byteArrayInputStream));
        } catch (Exception e) {
            e.printStackTrace();
        }


        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("app:imageUrl")
    public static void loadImage(AppCompatImageView iv, String imageUrl) {
        // Glide loads the URL asynchronously into the view; the listener only logs the outcome.
        Glide.with(iv.getContext())
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.i("testGlide", "onLoadFailed: imageUrl = "+imageUrl);
                        Log.i("testGlide", "onLoadFailed: e = "+e);
                        Log.i("testGlide", ":onLoadFailed isFirstResource = "+isFirstResource);
                        Log.i("testGlide", "----------------------------------------------------------- ");
                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Log.i("testGlide", "onResourceReady: imageUrl = "+imageUrl);
                        Log.i("testGlide", "onResourceReady: resource = "+resource);
                        Log.i("testGlide", "onResourceReady: model = "+model);
                        Log.i("testGlide", "onResourceReady: target = "+target);
                        Log.i("testGlide", "onResourceReady: dataSource = "+dataSource);
                        Log.i("testGlide", "onResourceReady: isFirstResource = "+isFirstResource);
                        Log.i("", "----------------------------------------------------------- ");
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                })
                .into(iv);
    }

    /**
     * Decodes a Base64 string into a Bitmap; malformed Base64 throws inside the try and yields
     * null, and bytes that are not an image make decodeByteArray return null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @BindingAdapter({"app:textSizeTouchauth"})
    public static  void setOtpNumTextSize(AppCompatTextView view, String content) {

        try {
            // TextUtils.equals is null-safe: null content differs from the resource string and
            // gets the normal size.
            if (TextUtils.equals(content, view.getContext().getString(R.string.touch_auth_request_is))){
                // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.otpListNumTouchAuth));
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimension(R.dimen.otpListNum));
            }

        } catch (Exception e) {
            // Any exception leaves the text size unchanged.
            e.printStackTrace();
        }
    }

}
