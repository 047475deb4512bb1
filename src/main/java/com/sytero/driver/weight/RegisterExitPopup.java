/*
 * Shows a confirmation dialog through one stateless shared instance; only the positive button
 * acts, by finishing the screen that opened the dialog.
 */
package com.sytero.driver.weight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Asks whether to leave registration; yes closes the registration screen.
 */
public class RegisterExitPopup {

    private static final RegisterExitPopup INSTANCE = new RegisterExitPopup();

    public static RegisterExitPopup getInstance() {
        return INSTANCE;
    }

    /**
     * The context must be an Activity, because the positive button casts it in order to finish it;
     * the negative button has no listener, so it only closes the dialog.
     */
    public void init(Context context, View anchor) {
        new AlertDialog.Builder(context)
                .setMessage("确定要退出注册吗？已填写的信息将不会保存")
                .setNegativeButton("继续注册", null)
                .setPositiveButton("退出", (dialog, which) -> ((Activity) context).finish())
                .show();
    }
}
