/*
 * A feedback screen. The user types text, a watcher keeps a character counter and the commit
 * button state current, and the commit button posts the text to the server. A success status
 * closes the screen, and every other outcome shows a toast. View fields are filled by ButterKnife
 * in onCreate and released in onDestroy, and the activity is pushed onto and removed from the
 * shared ActivityStack.
 */
package com.beldalin.gps.person;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dkdke6gps.gps.R;
import com.beldalin.gps.application.AppRequestHelper;
import com.beldalin.gps.application.ServerUrls;
import com.beldalin.gps.util.ActivityStack;
import com.beldalin.gps.util.AppLogger;
import com.beldalin.gps.util.TitleBarHelper;
import com.g.a.b_2;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends AppCompatActivity {

    @BindView(R.id.linear_back)
    LinearLayout linear_back;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.et_activity_feedback)
    EditText etFeedback;

    @BindView(R.id.tv_activity_feedback_chat_num_indicator)
    TextView tvIndicator;

    @BindView(R.id.btn_comfirm)
    Button btnCommit;

    /**
     * Used only to format the counter text, for example "12/80"; nothing shown here limits input
     * to this count.
     */
    private final int MAX_CHAT_COUNT = 80;
    /**
     * Built once when the instance is created, from the base URL that ServerUrls returns at that
     * moment.
     */
    private final String URL_SAVE_FEEDBACK = ServerUrls.getAppV3Url() + "/SaveFeedBack";
    private Unbinder unbinder;
    private TextWatcher mTextWatcher;

    {
        // Runs as an instance initializer, so the watcher exists before onCreate registers it; it
        // reads etFeedback only when text changes, by which time binding has filled the field.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "abc" enables the button and shows "3/80"; "   " trims to empty, so the
                // button stays disabled, even though the counter shows "3/80".
                if ("".equals(etFeedback.getText().toString().trim())) {
                    btnCommit.setEnabled(false);
                } else {
                    btnCommit.setEnabled(true);
                }
                int chatNum = etFeedback.getText().toString().length();
                tvIndicator.setText(chatNum + "/" + MAX_CHAT_COUNT);
                // Text of only spaces or line breaks keeps the button off.
                btnCommit.setEnabled(chatNum > 0 && btnCommit.isEnabled());
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_feedback, null));
        TitleBarHelper.Style.apply(this, findViewById(R.id.titlebar_activity_feedback), true, getSupportActionBar());
        unbinder = ButterKnife.bind(this);
        b_2.c(this);
        tv_center.setText(R.string.str_person_suggest);
        etFeedback.addTextChangedListener(mTextWatcher);
        // Sets the starting counter and disables the button, because the watcher only fires on
        // later edits.
        tvIndicator.setText("0" + "/" + MAX_CHAT_COUNT);
        btnCommit.setText(getResources().getString(R.string.commit));
        btnCommit.setEnabled(false);

        // 加入Activity集合
        ActivityStack.getInstance().push(this);
    }

    @OnClick({R.id.linear_back, R.id.btn_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_back:
                finish();
                break;
            case R.id.btn_comfirm:
                commitFeedback();
                break;
        }
    }

    /**
     * Sends the untrimmed text under "rmk", together with the common parameters from
     * AppRequestHelper.
     */
    private void commitFeedback() {
        String content = etFeedback.getText().toString();
        FinalHttp finalHttp = new FinalHttp();
        AjaxParams params = AppRequestHelper.createParams();
        params.put("rmk", content);
        finalHttp.post(URL_SAVE_FEEDBACK, params, new AjaxCallBack<String>() {
            @Override
            public void onFailure(Throwable t, String strMsg) {
                super.onFailure(t, strMsg);
                AppLogger.showToast(R.string.server_error);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    JSONObject data = new JSONObject(t);
                    // optInt gives 0 when "s" is missing or not a number, so such replies take the
                    // failure branch.
                    int status = data.optInt("s");
                    if (status == 1) {
                        AppLogger.showToast(R.string.commit_finish);
                        finish();
                    } else {
                        // Shows the server's "m" message, or the generic failure text when "m" is
                        // absent.
                        AppLogger.showToast(data.optString("m", getString(R.string.opt_failed)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON still tells the user the operation failed.
                    AppLogger.showToast(R.string.opt_failed);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate did not reach ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 删除Activity集合
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b("FeedBackActivity");
        b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.a("FeedBackActivity");
        b_2.b(this);
    }
}
