/*
 * Shows and edits the user's profile: phone, name and sex. initData shows a loading dialog and
 * asks the presenter for the profile, which comes back through personInfoCallback or showError.
 * The name is edited in a dialog, and the sex by expanding two option rows. The save menu entry
 * sends both to the presenter, and setPersoninfo or showError report the result in a banner. The
 * bottom button clears the stored token and goes to the login screen.
 */
package com.ralvolor.gfzdj.views.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.component.DaggerPersonInfoEditComponent;
import com.ralvolor.gfzdj.dagger.module.PersonInfoEditModule;
import com.ralvolor.gfzdj.dagger.present.PersonInfoEditPresent;
import com.ralvolor.gfzdj.dagger.view.PersonInfoView;
import com.ralvolor.gfzdj.global.base.BaseActivity;
import com.ralvolor.gfzdj.model.UserInfo;
import com.ralvolor.gfzdj.views.customview.CustomDialog;
import com.ralvolor.zdjczb.R;

import javax.inject.Inject;

public class PersonInfoEditActivity extends BaseActivity<PersonInfoEditPresent> implements PersonInfoView {

    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_sex_man)
    RelativeLayout mRlSexMan;
    @BindView(R.id.rl_sexFemale)
    RelativeLayout mRlSexFemale;
    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;

    /**
     * Sex code sent on save, either "M" or "F". An empty sex from the server leaves it unchanged,
     * so the default "M" is sent unless the user picks female.
     */
    String selectedSex = "M";

    @Inject
    PersonInfoEditPresent mPersonInfoEditPresent;

    @Override
    public int bindLayoutID() {
        return R.layout.activity_person_info_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dismissed again in personInfoCallback or showError.
        showLoadingDialog();
        presenter.getPersonInfo();
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();

        // Wraps this activity as the module's view, then fills the @Inject fields of this
        // activity.
        DaggerPersonInfoEditComponent.builder().appComponent(getAppComponent()).personInfoEditModule(new PersonInfoEditModule(this)).build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAppBar(getString(R.string.person_profile));
        mBottomBtn.setText(R.string.exitApp);
    }

    @Override
    public void initListener() {
        mRlName.setOnClickListener(this);
        mRlSex.setOnClickListener(this);
        mBottomBtn.setOnClickListener(this);
        mRlSexFemale.setOnClickListener(this);
        mRlSexMan.setOnClickListener(this);
    }

    @Override
    public void onWidgetClick(View v) {
        final Animation animationDown = AnimationUtils.loadAnimation(this, R.anim.arrow_right_down);
        animationDown.setInterpolator(new LinearInterpolator());
        final Animation animationUp = AnimationUtils.loadAnimation(this, R.anim.arrow_right_up);
        animationUp.setInterpolator(new LinearInterpolator());

        switch (v.getId()) {
            case R.id.bottom_btn:
                // Only the token is cleared here, unlike the settings screen, which clears all
                // stored preferences. finish() keeps Back from returning to this screen.
                SPUtils.getInstance().put("token", "");
                BusUtils.post("login_out");
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.rl_name:
                showNameDialog();
                break;
            case R.id.rl_sex:
                // Toggles the option rows. When they are closed, they show and the arrow runs the
                // down animation with fill-after, so it stays turned. When they are open, they
                // hide and the up animation turns the arrow back.
                selectSex(!mSelectedSex);
                animationDown.setFillAfter(!mSelectedSex);
                mIvArrow.startAnimation(mSelectedSex ? animationUp : animationDown);
                mSelectedSex = !mSelectedSex;
                break;
            case R.id.rl_sexFemale:
                // Picking an option sets the code and label, closes the rows and resets
                // mSelectedSex, so the next tap on the sex row opens them again.
                selectedSex = "F";
                mTvSex.setText(getString(R.string.female));
                selectSex(false);
                animationDown.setFillAfter(false);
                mIvArrow.startAnimation(animationUp);
                mSelectedSex = false;
                break;
            case R.id.rl_sex_man:
                mTvSex.setText(getString(R.string.man));
                selectSex(false);
                animationDown.setFillAfter(false);
                mIvArrow.startAnimation(animationUp);
                selectedSex = "M";
                mSelectedSex = false;
                break;
        }
    }

    /**
     * 选择性别
     */
    private boolean mSelectedSex = false;

    /**
     * Shows or hides both option rows together; mSelectedSex, declared above, tracks which state
     * is current.
     */
    private void selectSex(boolean flag) {
        mRlSexMan.setVisibility(flag ? View.VISIBLE : View.GONE);
        mRlSexFemale.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示名字编辑框
     */
    private void showNameDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_name_edit, null);
        final EditText etName = view.findViewById(R.id.et_name);
        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvSave.setOnClickListener(v -> save(etName, customDialog));
        tvCancel.setOnClickListener(v -> customDialog.cancel());
        customDialog.setContentView(view);
        customDialog.show();
    }

    private void save(EditText etName, CustomDialog customDialog) {
        // Only updates the shown name; nothing is sent until the save menu entry runs
        // updatePersonInfo. Blank input gives an empty name.
        String name = etName.getText().toString().trim();
        mTvName.setText(name);
        customDialog.cancel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_person_info_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for any item; only save does work.
        switch (item.getItemId()) {
            case R.id.save:
                updatePersonInfo();
                break;
        }
        return true;
    }

    private void updatePersonInfo() {
        // The name comes from the label, so it is the loaded name unless the dialog changed it.
        // The loading dialog closes in setPersoninfo or showError.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", presenter.getUserId());
        jsonObject.addProperty("userName", mTvName.getText().toString());
        jsonObject.addProperty("sex", selectedSex);
        showLoadingDialog();
        presenter.setPersonInfo(jsonObject);
    }

    @Override
    public void personInfoCallback(UserInfo userInfo) {
        dismissLoadingDialog();
        // The loading dialog is closed first, so a null profile only leaves the fields as laid
        // out.
        if (userInfo == null) {
            return;
        }
        mTvTel.setText(userInfo.getAccountId());
        mTvName.setText(userInfo.getUserName());
        // An empty sex shows the select prompt and "M" shows man. Any other value, for example
        // "X", shows female and sets "F".
        if (StringUtils.isEmpty(userInfo.getSex())) {
            mTvSex.setText(R.string.select);
        } else if (StringUtils.equals("M", userInfo.getSex())) {
            selectedSex = "M";
            mTvSex.setText(R.string.man);
        } else {
            selectedSex = "F";
            mTvSex.setText(R.string.female);
        }
    }

    //加载错误，提示加载不出来信息
    @Override
    public void showError(String errorMsg) {
        dismissLoadingDialog();
        showResult(errorMsg, false);
        // The error banner hides after 3000 ms while the screen stays open.
        mLlResult.postDelayed(() -> mLlResult.setVisibility(View.GONE), 3000);
    }

    @Override
    public void setPersoninfo(UserInfo userInfo) {
        dismissLoadingDialog();
        showResult(getString(R.string.modify_success), true);
        // Posts "update_info" on the bus; this screen closes 3000 ms later, after the success
        // banner has shown.
        BusUtils.post("update_info");
        mLlResult.postDelayed(this::finish, 3000);
    }

    /**
     * Used for both outcomes: the flag picks the success or failure icon, which is set as the
     * image's background.
     */
    private void showResult(String errorMsg, boolean success) {
        mLlResult.setVisibility(View.VISIBLE);
        mTvResult.setText(errorMsg);
        mIvResult.setBackgroundResource(success ? R.drawable.ic_modify_info_success : R.drawable.ic_modify_info_fail);
    }
}
