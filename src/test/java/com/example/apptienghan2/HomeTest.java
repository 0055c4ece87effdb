package com.example.apptienghan2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;

import com.denzcoskun.imageslider.ImageSlider;

import java.util.concurrent.Callable;

import org.junit.Test;

public class HomeTest extends AppTestCase {
    private static final String SLIDES = "[{\"id\":\"11\",\"linkAnh\":\"http://127.0.0.1:8765/a.png\"},"
            + "{\"id\":\"12\",\"linkAnh\":\"http://127.0.0.1:8765/b.png\"},"
            + "{\"id\":\"13\",\"linkAnh\":\"http://127.0.0.1:8765/c.png\"}]";

    @Test
    public void homeShowsBalanceSlidesAndBottomBar() throws Exception {
        routes.put("/quangCao.json", SLIDES);
        final MainActivity activity = start(MainActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.imageSlider).getContentDescription() != null;
            }
        });
        ImageSlider slider = activity.findViewById(R.id.imageSlider);
        assertEquals("Slide 1/3", slider.getContentDescription());
        assertEquals("10 Xu", ((Button) activity.findViewById(R.id.btn_xu)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_bottom).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
    }
}
