package com.beldalin.gps.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user that the account has not passed audit; no second dialog while one shows.
 */
public class AuditDialogManager {

    private static final AuditDialogManager INSTANCE = new AuditDialogManager();
    private Dialog dialog;

    public static AuditDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Audit status "0" is still under review; any other has not passed.
     */
    public void showAuditDialog(Activity activity, String auditStatus) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        String message = "0".equals(auditStatus) ? "您的账号正在审核中，请耐心等待" : "您的账号未通过审核，请联系客服";
        dialog = new AlertDialog.Builder(activity)
                .setTitle("审核提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
