/*
 * Runs the launch screen by asking the presenter for a server address that matches the device's
 * time zone. The view callback getServerUrlByTimeZone(ServerBean) stores a valid address as the
 * app's base URL and derives a websocket URL from its host. A saved flag then decides whether to
 * go straight to LoginActivity or to show a privacy dialog, whose two links open policy pages in
 * H5Activity. The presenter field is filled by the Dagger component, so injectComponent must run
 * before initData.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvolor.gfzdj.dagger.component.DaggerSplashComponent;
import com.ralvolor.gfzdj.dagger.module.SplashModule;
import com.ralvolor.gfzdj.dagger.present.SplashPresent;
import com.ralvolor.gfzdj.dagger.view.SplashView;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.model.ServerBean;
import com.ralvolor.gfzdj.views.customview.CustomDialog;
import com.ralvolor.zdjczb.R;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.TimeZone;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashPresent> implements SplashView {
    @Inject
    SplashPresent mSplashPresent;
    /**
     * Clickable span for the privacy-policy link; updateDrawState recolours and underlines it so
     * the link stands out from the dialog text.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            H5Activity.startH5Activity(mActivity, "", "https://app.example/private-policy-thai.html");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResColor(R.color.blue_f4));
            ds.setUnderlineText(true);
        }
    };
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            H5Activity.startH5Activity(mActivity, "", "https://app.example/terms-of-use-thai.html");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);

            ds.setColor(getResColor(R.color.blue_f4));
            ds.setUnderlineText(true);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The time zone ID, for example "Asia/Bangkok", is the only input the presenter gets for
        // choosing a server.
        mSplashPresent.getServerUrlByTimeZone(TimeZone.getDefault().getID());

    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Builds the component from the app-wide component and a SplashModule holding this view,
        // then injects mSplashPresent; until this runs the field is null.
        DaggerSplashComponent.builder().appComponent(getAppComponent()).splashModule(new SplashModule(this)).build().inject(this);
    }

    @Override
    public int bindLayoutID() {
        // setTheme only affects views inflated after it, so it is applied before the layout id is
        // handed back.
        setTheme(R.style.AppTheme);
        return R.layout.activity_splash;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    private void showPrivacyTips() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);

        // SpanUtils applies each setClickSpan to the text appended just before it, so only the two
        // agreement titles become links, not the joining word or the closing question.
        SpanUtils.with(tvContent).
                append(getString(R.string.welcome, getString(R.string.app_name))).
                append(getString(R.string.protocol_user1)).setClickSpan(userAgreementSpan).
                append(getString(R.string.and)).
                append(getString(R.string.protocol_privacy1)).setClickSpan(privacySpan).
                appendLine("。").append(getString(R.string.isAgree)).
                create();

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persisting the flag makes getServerUrlByTimeZone skip this dialog on later
                // launches.
                SPUtils.getInstance().put("privacy_agreed", true);
                dialog.dismiss();
                checkGuide();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // The dialog is not cancelable, so a back press or an outside touch cannot close it; the
        // user must choose agree or cancel.
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
    }

    private void checkGuide() {
        startActivity(LoginActivity.class);
    }

    private void requestPermissions() {

        PermissionUtils.permission("LOCATION", "STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        checkGuide();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.permission_deny);
                        checkGuide();
                    }
                })
                .rationale((activity, shouldRequest) -> {
                            // Re-requests after a one-second delay, posted on the decor view so it
                            // runs on the main thread.
                            mActivity.getWindow().getDecorView().postDelayed(() -> {
                                // use shouldRequest.again(true) to request permissions again
                                shouldRequest.again(true);
                            }, 1000);
                        }
                ).request();
    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void getServerUrlByTimeZone(ServerBean bean) {

        // A missing, empty or malformed address clears the saved websocket URL and leaves the base
        // URL as it was. Both branches still go on to the privacy check below.
        if (bean == null || TextUtils.isEmpty(bean.getServerUrl()) || !URLUtil.isValidUrl(bean.getServerUrl())) {
            SPUtils.getInstance().remove("web_url");
        } else {
            getAppComponent().getAppModule().setBaseUrl(String.valueOf(bean.getServerUrl()));
            try {
                URI u = new URI("wss://app.example/ws/charge-service/websocket/user/");

                URL url = new URL(String.valueOf(bean.getServerUrl()));
                // Only the host of the fixed websocket template is swapped for the server's host,
                // so the wss scheme, the path and the trailing slash stay as they are.
                String wsUrl = u.getHost();
                String originalUrl = "wss://app.example/ws/charge-service/websocket/user/";
                // 将新的主机URL替换到原始URL中
                String newUrl = originalUrl.replace(wsUrl, url.getHost());
                SPUtils.getInstance().put("web_url", newUrl);
            } catch (URISyntaxException e) {
                // A parse failure is rethrown unchecked, which ends the flow before the privacy
                // check is reached.
                throw new RuntimeException(e);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

        }

        // getBoolean defaults to false, so on first launch, or after the flag is cleared, the
        // privacy dialog is shown.
        if (SPUtils.getInstance().getBoolean("privacy_agreed")) {
            checkGuide();
        } else {
            showPrivacyTips();
        }


    }

    @Override
    public void showError(String msg) {

    }
}
