/*
 * Shows slides one at a time as a single Glide-loaded image, with no page indicator, and ignores
 * each slide's title and scale type, unlike the library's slider, which displays them.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Small replacement for the image slider library's view: it shows one slide's image (loaded with
 * Glide), moves to the next one every period given to startSliding, and reports a tap with the
 * shown slide's position. Its content description tells which slide shows, e.g. "Slide 2/3".
 */
public class ImageSlider extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<SlideModel> slides = new ArrayList<>();
    private int current;
    private long period;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % slides.size());
            handler.postDelayed(this, period);
        }
    };

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImageList(List<SlideModel> imageList) {
        slides = new ArrayList<>(imageList);
        if (!slides.isEmpty()) {
            show(0);
        }
    }

    public void startSliding(long changeablePeriod) {
        period = changeablePeriod;
        handler.removeCallbacks(next);
        if (!slides.isEmpty()) {
            handler.postDelayed(next, period);
        }
    }

    public void setItemClickListener(final ItemClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!slides.isEmpty()) {
                    listener.onItemSelected(current);
                }
            }
        });
    }

    private void show(int position) {
        current = position;
        setContentDescription("Slide " + (position + 1) + "/" + slides.size());
        Glide.with(getContext()).load(slides.get(position).getImageUrl()).into(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
