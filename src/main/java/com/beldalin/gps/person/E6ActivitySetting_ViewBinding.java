/*
 * Binds the settings screen's views into the E6ActivitySetting fields and attaches click handlers,
 * using ButterKnife's lookup helpers. The constructor finds every required view under a root view,
 * stores it in the activity, and for ten of them also keeps the view here and adds a debouncing
 * listener that forwards to the activity's onClick. unbind() reverses this: it clears the
 * activity's fields and detaches those ten listeners. It must be called at most once, after
 * construction.
 */
package com.beldalin.gps.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dkdke6gps.gps.R;

public class E6ActivitySetting_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() sets it to null and uses that null to
     * reject a second call.
     */
    private E6ActivitySetting target;

    /**
     * Only views that get a click listener are kept here, so unbind() can detach them; views bound
     * only as fields, such as the two checkboxes, are not stored.
     */
    private View billClickView;
    private View selfstartClickView;
    private View accClickView;
    private View setPermissionClickView;
    private View bindWeixinClickView;
    private View guanzhuWeixinClickView;
    private View aboutClickView;
    private View suggestClickView;
    private View logoffClickView;
    private View clearDataClickView;

    @UiThread
    public E6ActivitySetting_ViewBinding(E6ActivitySetting target) {
        // Uses the window's decor view as the search root, so the activity must already have its
        // content view set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public E6ActivitySetting_ViewBinding(final E6ActivitySetting target, View source) {
        this.target = target;

        // Reused for each clickable view: first looked up untyped, then cast for the field, then
        // given a listener.
        View view;
        // findRequiredViewAsType fails when the id is missing or has the wrong type; the quoted
        // description only names the field in that error.
        target.mCbVoice = Utils.findRequiredViewAsType(source, R.id.cb_person_setting_prompt_voice, "field 'mCbVoice'", CheckBox.class);
        target.mCbVibrate = Utils.findRequiredViewAsType(source, R.id.cb_person_setting_prompt_vibrate, "field 'mCbVibrate'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.img_person_setting_prompt_bill, "field 'mImgViBill' and method 'onClick'");
        target.mImgViBill = Utils.castView(view, R.id.img_person_setting_prompt_bill, "field 'mImgViBill'", ImageView.class);
        billClickView = view;
        // Every listener here forwards to the same target.onClick and passes the clicked view, so
        // one handler serves all ten clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The bill row itself gets no listener; only the image inside it, bound just above, is
        // clickable.
        target.mRlBill = Utils.findRequiredViewAsType(source, R.id.rl_person_setting_bill, "field 'mRlBill'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_person_setting_selfstart, "field 'selfstartImage' and method 'onClick'");
        target.selfstartImage = Utils.castView(view, R.id.img_person_setting_selfstart, "field 'selfstartImage'", ImageView.class);
        selfstartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.selfstartLay = Utils.findRequiredViewAsType(source, R.id.rl_person_setting_selfstart, "field 'selfstartLay'", RelativeLayout.class);
        // Here the whole row layout is the click target, unlike the bill and self-start entries,
        // where an image inside the row is clicked.
        view = Utils.findRequiredView(source, R.id.rl_person_setting_acc, "field 'mRlAcc' and method 'onClick'");
        target.mRlAcc = Utils.castView(view, R.id.rl_person_setting_acc, "field 'mRlAcc'", RelativeLayout.class);
        accClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_setpermission, "field 'relative_setpermission' and method 'onClick'");
        target.relative_setpermission = Utils.castView(view, R.id.relative_setpermission, "field 'relative_setpermission'", RelativeLayout.class);
        setPermissionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A TextView is the click target here, so the field type and the cast class must stay
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_bindweixin, "field 'tv_bindweixin' and method 'onClick'");
        target.tv_bindweixin = Utils.castView(view, R.id.tv_bindweixin, "field 'tv_bindweixin'", TextView.class);
        bindWeixinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for display only; the clickable view is tv_bindweixin, bound just above.
        target.tv_bindweixin_name = Utils.findRequiredViewAsType(source, R.id.tv_bindweixin_name, "field 'tv_bindweixin_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_guanzhuweixin, "field 'tv_guanzhuweixin' and method 'onClick'");
        target.tv_guanzhuweixin = Utils.castView(view, R.id.tv_guanzhuweixin, "field 'tv_guanzhuweixin'", TextView.class);
        guanzhuWeixinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_person_version = Utils.findRequiredViewAsType(source, R.id.tv_person_version, "field 'tv_person_version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_person_setting_about, "field 'mRlAbout' and method 'onClick'");
        target.mRlAbout = Utils.castView(view, R.id.rl_person_setting_about, "field 'mRlAbout'", RelativeLayout.class);
        aboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_person_setting_suggest, "field 'mRlSuggest' and method 'onClick'");
        target.mRlSuggest = Utils.castView(view, R.id.rl_person_setting_suggest, "field 'mRlSuggest'", RelativeLayout.class);
        suggestClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_person_setting_logoff, "field 'rlExitApp' and method 'onClick'");
        target.rlExitApp = Utils.castView(view, R.id.rl_person_setting_logoff, "field 'rlExitApp'", RelativeLayout.class);
        logoffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_person_setting_clear_data, "field 'rl_person_setting_clear_data' and method 'onClick'");
        target.rl_person_setting_clear_data = Utils.castView(view, R.id.rl_person_setting_clear_data, "field 'rl_person_setting_clear_data'", RelativeLayout.class);
        clearDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last lookup; it only fills a field and adds no listener, so unbind() clears the
        // field but has no click view to detach for it.
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        E6ActivitySetting target = this.target;
        // A second unbind() fails here rather than dereferencing the cleared click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // All seventeen fields set in the constructor are set to null, so the activity no longer
        // refers to views after unbinding.
        target.mCbVoice = null;
        target.mCbVibrate = null;
        target.mImgViBill = null;
        target.mRlBill = null;
        target.selfstartImage = null;
        target.selfstartLay = null;
        target.mRlAcc = null;
        target.relative_setpermission = null;
        target.tv_bindweixin = null;
        target.tv_bindweixin_name = null;
        target.tv_guanzhuweixin = null;
        target.tv_person_version = null;
        target.mRlAbout = null;
        target.mRlSuggest = null;
        target.rlExitApp = null;
        target.rl_person_setting_clear_data = null;
        target.tv_cache_size = null;

        // Each click view was assigned in the constructor, which throws before finishing if any
        // lookup fails, so none is null here on a first unbind.
        billClickView.setOnClickListener(null);
        billClickView = null;
        selfstartClickView.setOnClickListener(null);
        selfstartClickView = null;
        accClickView.setOnClickListener(null);
        accClickView = null;
        setPermissionClickView.setOnClickListener(null);
        setPermissionClickView = null;
        bindWeixinClickView.setOnClickListener(null);
        bindWeixinClickView = null;
        guanzhuWeixinClickView.setOnClickListener(null);
        guanzhuWeixinClickView = null;
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        suggestClickView.setOnClickListener(null);
        suggestClickView = null;
        logoffClickView.setOnClickListener(null);
        logoffClickView = null;
        clearDataClickView.setOnClickListener(null);
        clearDataClickView = null;
    }
}
