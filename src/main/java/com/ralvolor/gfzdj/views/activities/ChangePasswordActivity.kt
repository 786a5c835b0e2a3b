/*
 * Collects the old password, the new password and its repeat, checks them on the device, and sends
 * the AES-encrypted old and new values through the presenter. Each of three eye icons toggles
 * plain-text display of its own field. The bottom button reaches savePassword through
 * onWidgetClick. The outcome returns as ChangeCallBack, which confirms the change and closes the
 * screen, or as showError, which reports the failure; both close the loading dialog that
 * savePassword opened.
 */
package com.ralvolor.gfzdj.views.activities

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.dagger.component.DaggerChangeComponent
import com.ralvolor.gfzdj.dagger.module.ChangeModule
import com.ralvolor.gfzdj.dagger.present.ChangePresent
import com.ralvolor.gfzdj.dagger.view.ChangeView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.utils.AesUtil
import com.ralvolor.gfzdj.global.utils.HttpBody
import com.ralvolor.zdjczb.R
import javax.inject.Inject

/**
 * 修改密码
 */
class ChangePasswordActivity : BaseActivity<ChangePresent>(), ChangeView {

    /**
     * Set by the Dagger component in injectComponent; reading it earlier throws.
     */
    @Inject
    lateinit var mChangePresent: ChangePresent

    override fun injectComponent() {
        DaggerChangeComponent.builder().appComponent(appComponent).changeModule(ChangeModule(this))
            .build().inject(this)
    }

    override fun bindLayoutID(): Int {
        return R.layout.activity_change_password
    }

    override fun initData(bundle: Bundle?) {
        initAppBar(resources.getString(R.string.change_password))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each eye icon toggles only the field it is paired with.
        findViewById<ImageView>(com.example.gfzdj.R.id.eye_old).setOnClickListener {
            val text = findViewById<EditText>(com.example.gfzdj.R.id.et_old)
            eyeEvent(it, text)
        }
        findViewById<ImageView>(com.example.gfzdj.R.id.eye_new).setOnClickListener {
            val text = findViewById<EditText>(com.example.gfzdj.R.id.et_new)
            eyeEvent(it, text)
        }
        findViewById<ImageView>(com.example.gfzdj.R.id.eye_new_again).setOnClickListener {
            val text = findViewById<EditText>(com.example.gfzdj.R.id.et_new_again)
            eyeEvent(it, text)
        }
        // Registers the activity itself, so the tap arrives in onWidgetClick.
        this.findViewById<TextView>(com.example.gfzdj.R.id.bottom_btn).setOnClickListener(this)
    }


    override fun initListener() {

    }


    /**
     * Checks run in order, and the first failure shows its toast and returns before any dialog or
     * request. Input is trimmed, so spaces only count as empty. E.g. new "x1" and repeat "x2" stop
     * at the mismatch check.
     */
    private fun savePassword() {
        val strOld =
            findViewById<EditText>(com.example.gfzdj.R.id.et_old).text.toString()
                .trim()
        val strNew =
            findViewById<EditText>(com.example.gfzdj.R.id.et_new).text.toString()
                .trim()
        val strNewAgain =
            findViewById<EditText>(com.example.gfzdj.R.id.et_new_again).text.toString()
                .trim()
        if (strOld.isEmpty()) {
            ToastUtils.showShort(R.string.tv_old_password)
            return
        }
        if (strNew.isEmpty()) {
            ToastUtils.showShort(R.string.tv_new_password)
            return
        }
        if (strNewAgain.isEmpty()) {
            ToastUtils.showShort(R.string.tv_new_password_again)
            return
        }
        if (strNew != strNewAgain) {
            ToastUtils.showShort(R.string.password_error)
            return
        }

        // Having passed the mismatch check, the repeat equals the new password, so this compares
        // old against new.
        if (strOld == strNewAgain) {
            ToastUtils.showShort(R.string.The_new_password_cannot_be_the_same_as_the_old_password)
            return
        }

        // Shown only after every check passes; ChangeCallBack or showError dismisses it.
        this.showLoadingDialog()

        // Both passwords use the same key and IV, and only these ciphertexts go into the request.
        val encryptOldDate = AesUtil.encrypt(strOld, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
        val encryptNewDate = AesUtil.encrypt(strNew, "AES_KEY_PLACEHOLDER", "AES_IV_PLACEHOLDER")
        val httpBody = HttpBody()
        httpBody.addParams("mobile", SPUtils.getInstance().getString("phone"))
        httpBody.addParams("sysId", SPUtils.getInstance().getString("key_sysid"))
        httpBody.addParams("oldPassword", encryptOldDate)
        httpBody.addParams("newPassword", encryptNewDate)

        // The request body sends the new ciphertext as both password and passwordAgain, the old
        // one as passwordOld, plus the presenter's userId.
        val jsonObject = JsonObject()
        jsonObject.addProperty("userId", presenter.userId)
        jsonObject.addProperty("password", encryptNewDate)
        jsonObject.addProperty("passwordAgain", encryptNewDate)
        jsonObject.addProperty("passwordOld", encryptOldDate)
        presenter.changePassword(jsonObject)

    }

    /**
     * 眼睛点击事件后的显示样式
     */
    private fun eyeEvent(view: View, etText: EditText) {
        // The view's selected state is the toggle: selected shows plain text, unselected masks it.
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            etText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            etText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        etText.setSelection(etText.text.length)
    }

    override fun onWidgetClick(view: View?) {
        when (view?.id) {
            R.id.bottom_btn -> {
                savePassword()
            }
        }
    }

    /**
     * On success, closes the dialog, confirms with a toast and finishes the screen.
     */
    override fun ChangeCallBack(result: Any?) {
        this.dismissLoadingDialog()
        ToastUtils.showShort(R.string.modify_success)
        this.finish()
    }

    override fun showError(msg: String?) {
        this.dismissLoadingDialog()
        // A null message falls back to the generic request-failure string.
        ToastUtils.showShort(msg ?: getString(R.string.request_failure))
    }

}
