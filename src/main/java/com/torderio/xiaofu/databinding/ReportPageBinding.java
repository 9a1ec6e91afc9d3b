/*
 * Binds the report_page layout, whose root must be a RelativeLayout, to four typed view fields:
 * two image views, a text view and a frame. Both inflate overloads end in bind, which looks the
 * children up in a fixed order and builds the binding only when all four exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.AppResources.IdRes;

public final class ReportPageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnPrev;

    /**
     * Typed as TextView, so the view with id btn_view_report must be a TextView or subclass.
     */
    @NonNull
    public final TextView btnViewReport;

    @NonNull
    public final FrameLayout pageContainer;

    private ReportPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnNext,
                              @NonNull ImageView btnPrev, @NonNull TextView btnViewReport,
                              @NonNull FrameLayout pageContainer) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.btnViewReport = btnViewReport;
        this.pageContainer = pageContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportPageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent by hand when asked; attachToParent true
        // with a null parent throws from addView.
        View root = inflater.inflate(AppResources.LayoutRes.report_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportPageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that it names the lookup that failed.
        int id;
        missingId:
        {
            id = IdRes.btn_next;
            ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = IdRes.btn_prev;
                ImageView btnPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnPrev != null) {
                    id = IdRes.btn_view_report;
                    TextView btnViewReport = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnViewReport != null) {
                        id = IdRes.page_container;
                        FrameLayout pageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (pageContainer != null) {
                            // The RelativeLayout cast of the root happens only after all four
                            // children are found.
                            return new ReportPageBinding((RelativeLayout) rootView, btnNext, btnPrev,
                                    btnViewReport, pageContainer);
                        }
                        // Exits when page_container is missing; earlier misses fall out of the
                        // nested ifs to the same throw.
                        break missingId;
                    }
                }
            }
        }
        // For example, with btn_prev absent, id is IdRes.btn_prev here, and btn_view_report and
        // page_container are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
