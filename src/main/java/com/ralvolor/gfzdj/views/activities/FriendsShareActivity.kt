/*
 * Shows the accounts a charge point is shared with and lets the user add or remove them. The
 * point's code and pile id come from the launching intent, and doBusiness asks the injected
 * presenter for the current list. listUserChargeShare fills the adapter and enables or disables
 * the add button by list size. The add dialog and the delete confirmation send requests through
 * presenter; each success callback closes the loading dialog and calls doBusiness again so the
 * list and button state are refreshed.
 */
package com.ralvolor.gfzdj.views.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.gfzdj.databinding.ActivityFriendsShareBinding
import com.google.gson.JsonObject
import com.ralvolor.gfzdj.adapter.FriendsShareAdapter
import com.ralvolor.gfzdj.dagger.component.DaggerFriendsShareComponent
import com.ralvolor.gfzdj.dagger.module.FriendsShareModule
import com.ralvolor.gfzdj.dagger.present.FriendsSharePresent
import com.ralvolor.gfzdj.dagger.view.FriendsShareView
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.model.FriendsBean
import com.ralvolor.gfzdj.utils.Utils
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.gfzdj.views.customview.CustomDialog
import com.ralvolor.zdjczb.R
import javax.inject.Inject

class FriendsShareActivity : BaseActivity<FriendsSharePresent>(), FriendsShareView {


    /**
     * Injected by the Dagger component built in injectComponent; only the list request goes
     * through this field.
     */
    @JvmField
    @Inject
    var mBindPilePresent: FriendsSharePresent? = null
    private var mChargePointCode: String? = null
    /**
     * Stays -1 when the intent carries no "pileId" extra, and that value is then sent as
     * chargePointUserId.
     */
    private var pileId: Int = -1
    private lateinit var mFriendsShareAdapter: FriendsShareAdapter
    private lateinit var binding: ActivityFriendsShareBinding
    /**
     * Assigned only in showAddDialog, so addFriendShare relies on the add dialog having been
     * opened first.
     */
    private lateinit var customDialog: CustomDialog
    override fun injectComponent() {
        DaggerFriendsShareComponent.builder().appComponent(appComponent)
            .friendsShareModule(FriendsShareModule(this))
            .build().inject(this)
    }

    override fun bindLayoutID(): Int {
        return R.layout.activity_friends_share
    }

    override fun initBindingView() {
        binding = ActivityFriendsShareBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mChargePointCode = intent.getStringExtra("chargePointCode")
        pileId = intent.getIntExtra("pileId", -1)
        initAppBar(getString(R.string.share_friends))
        mFriendsShareAdapter = FriendsShareAdapter()
        binding.rvList.adapter = mFriendsShareAdapter
        val footView = layoutInflater.inflate(R.layout.footer_view_friends, binding.rvList, false)
        // The footer is placed at index 0 of the adapter's footer area.
        mFriendsShareAdapter.addFooterView(footView, 0)
        mFriendsShareAdapter.addChildClickViewIds(R.id.iv_remove_friends)
        mFriendsShareAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_remove_friends -> {
                    // The row's FriendsBean id is passed on untyped and used as-is in the delete
                    // request.
                    val item = adapter.data[position] as FriendsBean
                    showDeleteDialog(item.id)
                }
            }
        }
    }

    override fun initListener() {
        binding.submit.setOnNoMultiClick {
            onMultiClick {
                showAddDialog()
            }
        }
    }

    override fun doBusiness() {
        // The code may be null if the intent had no "chargePointCode" extra; it is passed through
        // unchanged.
        mBindPilePresent?.listUserChargeShare(mChargePointCode)
    }

    override fun initData(bundle: Bundle?) {

    }


    override fun onWidgetClick(view: View) {

    }

    private fun showAddDialog() {
        customDialog = CustomDialog(this)
        val mLayout = LayoutInflater.from(this).inflate(R.layout.dialog_name_edit, null)
        val mEtName: EditText = mLayout.findViewById(R.id.et_name)
        val addBtn: TextView = mLayout.findViewById(R.id.tv_save)
        val cancelBtn: TextView = mLayout.findViewById(R.id.tv_cancel)
        mEtName.hint = getString(R.string.please_input_friends_account)
        // Only the cursor is hidden; the field still accepts typing.
        mEtName.isCursorVisible = false
        addBtn.setOnClickListener {
            val trim = mEtName.text.toString().trim()
            // Blank input is checked before the email format, so an empty field shows the prompt
            // text rather than the invalid-account message.
            if (StringUtils.isTrimEmpty(trim)) {
                ToastUtils.showShort(R.string.please_input_friends_account)
                return@setOnClickListener
            }
            if (!Utils.isEmail(trim)) {
                ToastUtils.showShort(R.string.input_correct_account)
                return@setOnClickListener
            }
            val request = JsonObject()
            request.addProperty("account", trim)
            request.addProperty("chargePointCode", mChargePointCode)
            request.addProperty("chargePointUserId", pileId)
            // The loading dialog is closed later by addFriendShare on success or by showError on
            // failure.
            showLoadingDialog()
            // The add dialog stays open during the request and is closed only in addFriendShare.
            presenter.setUserChargeShare(request)
        }
        cancelBtn.setOnClickListener {
            customDialog.cancel()
        }
        customDialog.setContentView(mLayout)
        customDialog.show()


    }

    private fun showDeleteDialog(id: Any) {
        val materialDialog = MaterialDialog(this)
        materialDialog.setContentView(R.layout.dialog_charge_sure)
        materialDialog.cornerRadius(ConvertUtils.dp2px(22f).toFloat())
        materialDialog.findViewById<TextView>(R.id.tv_dialog_sure_title)
            .text = getString(R.string.delete_friends)
        val sureView = materialDialog.findViewById<TextView>(R.id.tv_dialog_sure)
        val cancelView = materialDialog.findViewById<TextView>(R.id.tv_dialog_cancel)
        sureView.text = getString(R.string.Yes)
        cancelView.text = getString(R.string.NO)
        sureView.setOnClickListener { view: View? ->
            materialDialog.dismiss()
            showLoadingDialog()
            presenter.deleteFriendShare(id)
        }
        cancelView.setOnClickListener { view: View? -> materialDialog.dismiss() }
        materialDialog.show()
    }


    override fun addFriendShare(data: Any) {
        // Closes the add dialog opened by showAddDialog, then reloads the list.
        customDialog.dismiss()
        ToastUtils.showShort(getString(R.string.Add_Success))
        dismissLoadingDialog()
        doBusiness()
    }

    override fun deleteFriendShare(data: Any) {
        ToastUtils.showShort(getString(R.string.delete_success))
        dismissLoadingDialog()
        doBusiness()
    }

    override fun listUserChargeShare(data: List<FriendsBean>) {
        // adding is disabled once three friends are shared
        if (data.size >= 3) {
            // With three entries the button drops to 30% opacity and stops taking clicks; with two
            // it returns to full opacity and becomes clickable again.
            binding.submit.isClickable = false
            binding.submit.alpha = 0.3f
        } else {
            binding.submit.isClickable = true
            binding.submit.alpha = 1f
        }
        // Replaces the adapter's rows with a mutable copy of the returned list.
        mFriendsShareAdapter.setNewInstance(data.toMutableList())
    }

    override fun showError(msg: String?) {
        // Any failed add or delete lands here; the loading dialog closes but an open add dialog
        // stays up for another try.
        dismissLoadingDialog()
        ToastUtils.showShort(msg)
    }


}
