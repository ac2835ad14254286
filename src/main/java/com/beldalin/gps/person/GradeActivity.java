/*
 * An activity that shows either a plain grade explanation or the user's own grade, chosen by the
 * integer "tp" extra that start() puts in the intent. In grade mode it first fills the views from
 * the stored logon data, then asks the server for current personal data and redraws the same views
 * from the reply. A loading dialog covers the request, and the activity registers with
 * ActivityStack while alive. View fields come from ButterKnife and are released in onDestroy.
 */
package com.beldalin.gps.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.dkdke6gps.gps.R;
import com.beldalin.gps.application.AppRequestHelper;
import com.beldalin.gps.application.ServerUrls;
import com.beldalin.gps.application.UserPrefs;
import com.beldalin.gps.bean.LogonBean;
import com.beldalin.gps.dialog.AuditDialogManager;
import com.beldalin.gps.util.ActivityStack;
import com.beldalin.gps.util.AppLogger;
import com.beldalin.gps.util.DialogUtil;
import com.beldalin.gps.util.StringUtil;
import com.beldalin.gps.util.TitleBarHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class GradeActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.linear_my_grade)
    LinearLayout linear_my_grade;

    @BindView(R.id.img_grade)
    ImageView img_grade;

    @BindView(R.id.linear_grade_info)
    LinearLayout linear_grade_info;

    @BindView(R.id.tv_current_value)
    TextView tv_current_value;

    @BindView(R.id.tv_next_grade)
    TextView tv_next_grade;

    @BindView(R.id.tv_upgrade_value)
    TextView tv_upgrade_value;

    @BindView(R.id.tv_great_grade)
    TextView tv_great_grade;

    @BindView(R.id.relative_back)
    RelativeLayout relative_back;

    private Activity mActivity;
    private UserPrefs userPrefs;
    /**
     * A second preferences store, keyed by the phone number read from the default store; the logon
     * data and audit status are read from it.
     */
    private UserPrefs userPrefsTelphone;
    private Unbinder unbinder;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_my_grade, null));
        TitleBarHelper.Style.apply(this, findViewById(R.id.relative_top), true, getSupportActionBar());
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        ActivityStack.getInstance().push(this);

        // init data
        userPrefs = new UserPrefs(mActivity);
        userPrefsTelphone = new UserPrefs(mActivity, userPrefs.getTelephone());
        // Not cancelable, per the last argument, so it stays up until getPersonData dismisses it.
        dialog = DialogUtil.createLoadingDialog(mActivity, "请稍后...", false);
        // A missing extra defaults to 2, so a plain intent opens the explanation mode.
        int tp = getIntent().getIntExtra("tp", 2);
        // Only tp == 2 hides the grade panel; any other value, such as 1, selects the personal
        // grade mode.
        if (tp == 2) {//等级说明
            linear_my_grade.setVisibility(View.GONE);
            tv_title.setText("等级说明");
        } else {//我的等级
            linear_my_grade.setVisibility(View.VISIBLE);
            tv_title.setText("我的等级");
            LogonBean logonBean = userPrefsTelphone.getLogonBean();
            // Skipped when no grade id is stored, leaving the layout's default views until the
            // server reply arrives.
            if (!StringUtil.isEmpty(logonBean.getGid())) {
                int gradeId = Integer.parseInt(logonBean.getGid());
                img_grade.setImageResource(getGradeIcon(gradeId));
                // Ids 0 to 9 show the progress details, and 10 shows the top-grade text instead;
                // any other id keeps the layout's visibility but still gets the fallback icon.
                if (gradeId >= 0 && gradeId < 10) {
                    linear_grade_info.setVisibility(View.VISIBLE);
                    tv_great_grade.setVisibility(View.GONE);
                    tv_current_value.setText(logonBean.getGradeValue());//当前等级值
                    tv_next_grade.setText(logonBean.getNextGrade());//下一等级
                    tv_upgrade_value.setText(logonBean.getUpgradeValue());//升级到下一级还需经验值
                } else if (gradeId == 10) {
                    linear_grade_info.setVisibility(View.GONE);
                    tv_great_grade.setVisibility(View.VISIBLE);
                }
            }
            // Runs even when stored data was shown, so the screen reflects the server's values
            // once the reply comes back.
            getPersonData();
        }
        relative_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GradeActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removed from the stack before super.onDestroy, then the views are unbound.
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void getPersonData() {
        // Shown only if it is not already visible, so a repeated call does not stack dialogs.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        RequestParams params = AppRequestHelper.createParams(mActivity);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpRequest.HttpMethod.POST,
                ServerUrls.getAppV3Url() + "/GetPersonaldata",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        DialogUtil.dismissDialog(dialog);
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(responseInfo.result);
                            // "s" is compared as a string: "1" means data, "2" leads to the audit
                            // dialog built from the stored audit status, and anything else shows
                            // the server's "m" message.
                            if ("1".equals(jsonObject.getString("s"))) {
                                JSONObject jsonObjectData = jsonObject.getJSONObject("da");
                                if (!StringUtil.isEmpty(jsonObjectData.getString("grdid"))) {
                                    // The server reply uses the same grade ranges as onCreate,
                                    // with grade values read from the keys totexpce, nggrdna and
                                    // ngexpce.
                                    int gradeId = Integer.parseInt(jsonObjectData.getString("grdid"));
                                    img_grade.setImageResource(getGradeIcon(gradeId));
                                    if (gradeId >= 0 && gradeId < 10) {
                                        linear_grade_info.setVisibility(View.VISIBLE);
                                        tv_great_grade.setVisibility(View.GONE);
                                        tv_current_value.setText(jsonObjectData.getString("totexpce"));//当前等级值
                                        tv_next_grade.setText(jsonObjectData.getString("nggrdna"));//下一等级
                                        tv_upgrade_value.setText(jsonObjectData.getString("ngexpce"));//升级到下一级还需经验值
                                    } else if (gradeId == 10) {
                                        linear_grade_info.setVisibility(View.GONE);
                                        tv_great_grade.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if ("2".equals(jsonObject.getString("s"))) {
                                AuditDialogManager.getInstance().showAuditDialog(mActivity, userPrefsTelphone.getLogonBean().getAuditStatus());
                            } else {
                                AppLogger.showToast(jsonObject.getString("m"));
                            }
                        } catch (Exception e) {
                        } finally {
                            // Runs even if parsing throws, so the dialog never stays up after a
                            // reply; any parse error is otherwise ignored.
                            DialogUtil.dismissDialog(dialog);
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failed request leaves whatever onCreate already displayed.
                        AppLogger.showToast(R.string.server_error);
                        DialogUtil.dismissDialog(dialog);
                    }
                });
    }

    /**
     * Accepts any Context; the tp value decides the mode as described in onCreate.
     */
    public static void start(Context activity, int tp) {
        Intent intent = new Intent(activity, GradeActivity.class);
        intent.putExtra("tp", tp);
        activity.startActivity(intent);
    }


    /**
     * Maps grade ids 1 to 10 to icons; 0, negative ids and ids above 10 all get no_grade. For
     * example, id 0 gets no_grade while still showing the progress panel.
     */
    private int getGradeIcon(int gradeId) {
        switch (gradeId) {
            case 1:
                return R.mipmap.grade_soldier;

            case 2:
                return R.mipmap.grade_banzhang;

            case 3:
                return R.mipmap.grade_lianzhang;

            case 4:
                return R.mipmap.grade_yinzhang;

            case 5:
                return R.mipmap.grade_tuanzhang;

            case 6:
                return R.mipmap.grade_lvzhang;

            case 7:
                return R.mipmap.grade_shizhang;

            case 8:
                return R.mipmap.grade_junzhang;

            case 9:
                return R.mipmap.grade_siling;

            case 10:
                return R.mipmap.grade_tongshuai;
        }
        return R.mipmap.no_grade;
    }
}
