/*
 * Binds the activity's views and clicks at runtime through ButterKnife. The constructor looks up
 * each id under the source view, casts it to the field's type and stores it in the activity's
 * package-private fields. Each of the four clickable views gets a DebouncingOnClickListener that
 * forwards to onViewClicked, which then dispatches by id. Those four views are kept here so unbind
 * can detach their listeners. unbind clears every field and works once; a second call throws
 * IllegalStateException.
 */
package com.example.apptienghan2.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.NavigationBar;
import com.google.android.gms.ads.AdView;

public class DifferenceActivity_ViewBinding implements Unbinder {
    private DifferenceActivity target;

    /**
     * Held only so unbind can remove the click listeners; these views are not used anywhere else.
     */
    private View btnDuhocView;
    private View btnDulichView;
    private View btnSinhhoatView;
    private View btnWatchVideoView;

    public DifferenceActivity_ViewBinding(DifferenceActivity target) {
        // The window's decor view serves as the lookup root, so every id in the activity's content
        // view can be found.
        this(target, target.getWindow().getDecorView());
    }

    public DifferenceActivity_ViewBinding(final DifferenceActivity target, View source) {
        this.target = target;

        View view;
        // The "Required" lookups fail when the id is absent, and the description string names the
        // field and method in that error.
        target.nvBar = Utils.findRequiredViewAsType(source, R.id.nv_bar, "field 'nvBar'", NavigationBar.class);
        view = Utils.findRequiredView(source, R.id.btn_duhoc, "field 'btnDuhoc' and method 'onViewClicked'");
        target.btnDuhoc = Utils.castView(view, R.id.btn_duhoc, "field 'btnDuhoc'", Button.class);
        btnDuhocView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // open TitleActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dulich, "field 'btnDulich' and method 'onViewClicked'");
        target.btnDulich = Utils.castView(view, R.id.btn_dulich, "field 'btnDulich'", Button.class);
        btnDulichView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sinhhoat, "field 'btnSinhhoat' and method 'onViewClicked'");
        target.btnSinhhoat = Utils.castView(view, R.id.btn_sinhhoat, "field 'btnSinhhoat'", Button.class);
        btnSinhhoatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnXu, tvTime, adView, linearBottom and llWatch are bound without click listeners; the
        // activity only reads them or sets their text and visibility.
        target.btnXu = Utils.findRequiredViewAsType(source, R.id.btn_xu, "field 'btnXu'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_watch_video, "field 'btnWatchVideo' and method 'onViewClicked'");
        target.btnWatchVideo = Utils.castView(view, R.id.btn_watch_video, "field 'btnWatchVideo'", LinearLayout.class);
        btnWatchVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
        target.llWatch = Utils.findRequiredViewAsType(source, R.id.llWatch, "field 'llWatch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DifferenceActivity target = this.target;
        // target is cleared before the fields are nulled, so any later call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nvBar = null;
        target.btnDuhoc = null;
        target.btnDulich = null;
        target.btnSinhhoat = null;
        target.btnXu = null;
        target.btnWatchVideo = null;
        target.tvTime = null;
        target.adView = null;
        target.linearBottom = null;
        target.llWatch = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous classes that capture target.
        btnDuhocView.setOnClickListener(null);
        btnDuhocView = null;
        btnDulichView.setOnClickListener(null);
        btnDulichView = null;
        btnSinhhoatView.setOnClickListener(null);
        btnSinhhoatView = null;
        btnWatchVideoView.setOnClickListener(null);
        btnWatchVideoView = null;
    }
}
