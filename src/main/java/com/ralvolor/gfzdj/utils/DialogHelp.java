/*
 * Builds two modal dialogs for an Activity. One lets the user edit a host address kept in SPUtils
 * under the key "host". The other shows a content message with confirm and cancel buttons. Callers
 * reach the second only through setOnAgreeListener, which stores the callback in a static field
 * before showing the dialog, so confirm runs whichever callback was registered last. Both dialogs
 * call setCancelable(false), so back press and outside touches do not close them; each closes only
 * through its own buttons.
 */
package com.ralvolor.gfzdj.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.views.customview.CustomDialog;
import com.ralvolor.zdjczb.R;

public class DialogHelp {

    /**
     * Shared by every confirm dialog. A later setOnAgreeListener call replaces it, so an earlier
     * dialog still on screen runs the newer callback on confirm.
     */
    private static OnAgreecallback mOnAgreecallback;

    /**
     * 是否同意协议
     */
    public interface OnAgreecallback{
        void onAgreecallback();
    }
    /**
     * Prefills the editor with the saved host, or with a built-in default when none is stored or
     * it is empty. Save validates the input and persists it; Cancel only closes the dialog.
     */
    public static void setHost(Activity activity) {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.show();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_host, null);
        EditText et_host_zdj = view.findViewById(R.id.et_host_zdj);
        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        String host = SPUtils.getInstance().getString("host");
        if(StringUtils.isEmpty(host)){
            host="https://iot-server.example/";
        }
        et_host_zdj.setText(host);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so an entry of only spaces is rejected as empty, and
                // a value like "x/ " is stored as "x/".
                String value=et_host_zdj.getText().toString().trim();
                if(StringUtils.isEmpty(value)){
                    ToastUtils.showShort("Host不能为空");
                    return;
                }
                // A value without a trailing slash is rejected and the dialog stays open so the
                // user can correct it.
                if(!value.endsWith("/")){
                    ToastUtils.showShort("必须以/结尾");
                    return;
                }
                // Only the stored preference changes here, and the toast asks for a restart.
                SPUtils.getInstance().put("host",value);
                ToastUtils.showShort("保存成功,请重启APP");
                dialog.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    /**
     * Sizes the window to 72% of screen width and 27% of height, centred, after show() so
     * getWindow is populated. Example: on a 1080×1920 screen, width = 1080*72/100 = 777 and height
     * = 1920*27/100 = 518, with integer division truncating.
     */
    private static void showDialog(Activity context,String content) {
        final Dialog dialog = new Dialog(context);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ScreenUtils.getScreenHeight() * 27 / 100;
        params.width = ScreenUtils.getScreenWidth() * 72 / 100;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before invoking the callback, so the callback runs with the dialog
                // already gone. With no callback set, confirm just closes the dialog.
                dialog.dismiss();
                if(mOnAgreecallback!=null){
                    mOnAgreecallback.onAgreecallback();
                }
            }
        });
        TextView tv_content = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_content.setText(content);
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    /**
     * Stores the callback first, because the confirm button reads the static field when tapped,
     * not at creation.
     */
    public static void setOnAgreeListener(Activity activity,String content,OnAgreecallback callback) {
        mOnAgreecallback=callback;
        showDialog(activity,content);
    }

}
