/*
 * Binds FeedBackActivity's five view fields and routes clicks on the back area and the commit
 * button to its onClick through ButterKnife's debouncing listener. Those two views are also kept
 * here so unbind() can detach their listeners after it clears the activity's fields. unbind() must
 * be called at most once.
 */
package com.beldalin.gps.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dkdke6gps.gps.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind() is detected.
     */
    private FeedBackActivity target;

    /**
     * Only the two views that get listeners are stored; the three plain view fields need no
     * cleanup beyond nulling.
     */
    private View linearBackClickView;
    private View commitClickView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // The back area is both a field and a click target; each lookup fails with the quoted
        // description if the id is absent.
        view = Utils.findRequiredView(source, R.id.linear_back, "field 'linear_back' and method 'onClick'");
        target.linear_back = Utils.castView(view, R.id.linear_back, "field 'linear_back'", LinearLayout.class);
        linearBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views only fill fields and receive no listener.
        target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_activity_feedback, "field 'etFeedback'", EditText.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_activity_feedback_chat_num_indicator, "field 'tvIndicator'", TextView.class);
        // The commit button's id is btn_comfirm, and the activity's onClick switches on that same
        // id.
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_comfirm, "field 'btnCommit'", Button.class);
        commitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Fails if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_back = null;
        target.tv_center = null;
        target.etFeedback = null;
        target.tvIndicator = null;
        target.btnCommit = null;

        // Detaching the listeners stops the removed views from keeping the activity reachable
        // through the anonymous listeners.
        linearBackClickView.setOnClickListener(null);
        linearBackClickView = null;
        commitClickView.setOnClickListener(null);
        commitClickView = null;
    }
}
