/*
 * Each constructor looks up every field's view by id in the given tree and writes it into the
 * activity. unbind nulls the same fields and the target, so a binding can be cleared only once.
 * The one-argument form searches the window's decor view, so it must run after the activity has
 * set its content view.
 */
package com.beldalin.gps.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dkdke6gps.gps.R;

/**
 * Binds the nine fields of GradeActivity. The activity sets the back listener itself.
 */
public class GradeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it to mark the binding as spent.
     */
    private GradeActivity target;

    @UiThread
    public GradeActivity_ViewBinding(GradeActivity target) {
        // The decor view holds the whole window, so ids anywhere in the content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GradeActivity_ViewBinding(GradeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming
        // the field in the message; a layout change that drops one of these ids breaks the
        // constructor.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.linear_my_grade = Utils.findRequiredViewAsType(source, R.id.linear_my_grade, "field 'linear_my_grade'", LinearLayout.class);
        target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
        target.linear_grade_info = Utils.findRequiredViewAsType(source, R.id.linear_grade_info, "field 'linear_grade_info'", LinearLayout.class);
        target.tv_current_value = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tv_current_value'", TextView.class);
        target.tv_next_grade = Utils.findRequiredViewAsType(source, R.id.tv_next_grade, "field 'tv_next_grade'", TextView.class);
        target.tv_upgrade_value = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_value, "field 'tv_upgrade_value'", TextView.class);
        target.tv_great_grade = Utils.findRequiredViewAsType(source, R.id.tv_great_grade, "field 'tv_great_grade'", TextView.class);
        target.relative_back = Utils.findRequiredViewAsType(source, R.id.relative_back, "field 'relative_back'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeActivity target = this.target;
        // A second unbind therefore throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected once the activity is gone.
        target.tv_title = null;
        target.linear_my_grade = null;
        target.img_grade = null;
        target.linear_grade_info = null;
        target.tv_current_value = null;
        target.tv_next_grade = null;
        target.tv_upgrade_value = null;
        target.tv_great_grade = null;
        target.relative_back = null;
    }
}
