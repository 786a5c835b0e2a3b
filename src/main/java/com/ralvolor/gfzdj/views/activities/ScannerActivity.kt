/*
 * Reads a QR code either live from the camera preview or from one image the user picks in the
 * system gallery, and returns its text to the caller as a trimmed "pileCode" extra with RESULT_OK.
 * The camera path is driven by the scanner view's delegate callbacks, started in onStart and
 * stopped in onStop. The gallery path decodes the chosen file on a worker thread with
 * WeChatQRCodeDetector, set up in initView together with OpenCV, and shows a progress dialog
 * guarded by a ten-second timer. Both paths end in finishForResult, and the shared timer runnable
 * is cleared on result, failure and onDestroy.
 */
package com.ralvolor.gfzdj.views.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.TextView
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.example.gfzdj.databinding.ActivityScannerBinding
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralvolor.gfzdj.global.base.BaseActivity
import com.ralvolor.gfzdj.global.base.BasePresenter
import com.ralvolor.gfzdj.utils.LogUtil
import com.ralvolor.gfzdj.utils.ProgressDialogUtil
import com.ralvolor.gfzdj.utils.setOnNoMultiClick
import com.ralvolor.zdjczb.R
import org.opencv.OpenCV
import java.util.ArrayList

/**
 * 扫码页面：相机扫描或从相册识别二维码，识别结果通过 pileCode 返回
 */
class ScannerActivity : BaseActivity<BasePresenter>(), QRCodeView.Delegate {

    /**
     * Measured in seconds; chargeTimeOut multiplies it by 1000, so 10 becomes a 10000 ms delay.
     */
    private val OVERTIME: Long = 10
    /**
     * Holds the single pending timeout task so tvLight.removeCallbacks can cancel it; each
     * chargeTimeOut call replaces it.
     */
    private var runnableTimeOut: Runnable? = null
    /**
     * Flashlight state, changed only by tvLight clicks; it starts false, so the first tap turns
     * the light on.
     */
    var mIsOpen: Boolean = false
    lateinit var binding: ActivityScannerBinding
    /**
     * Runs each time the activity becomes visible, pairing with stopCamera in onStop, so scanning
     * resumes after returning from the gallery.
     */
    override fun onStart() {
        super.onStart()
        binding.zbarview.startCamera() // 打开后置摄像头预览，但并没有开始扫描
        binding.zbarview.startSpotAndShowRect() // 显示扫描框，并开始识别
        binding.zbarview.setType(BarcodeType.ONLY_QR_CODE, null) //只识别二维码
    }

    override fun onStop() { //停止到后台立即摄像头预览
        binding.zbarview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Removing the pending timeout first keeps it from dismissing a dialog and showing a toast
        // after the activity is destroyed.
        binding.tvLight?.removeCallbacks(runnableTimeOut)
        binding.zbarview.onDestroy()
        super.onDestroy()
    }

    /**
     * binding is lateinit, so every other method here depends on this having run first; it also
     * hands the inflated root to mContentView.
     */
    override fun initBindingView() {
        binding = ActivityScannerBinding.inflate(layoutInflater)
        mContentView = binding.root
    }

    override fun bindLayoutID(): Int = R.layout.activity_scanner

    override fun initView(savedInstanceState: Bundle?) {
        initAppBar(getString(R.string.get_pile_code))
        binding.zbarview.setDelegate(this)
        // The detector must be initialized here before detectAndDecode is called on the gallery
        // path.
        OpenCV.initAsync(this@ScannerActivity)
        WeChatQRCodeDetector.init(this@ScannerActivity)
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun initListener() {
        binding.tvLight.setOnNoMultiClick {
            onMultiClick {
                if (!mIsOpen) {//打开闪光灯
                    binding.zbarview.openFlashlight()// 打开闪光灯
                    binding.tvLight.setTextColor(resources.getColor(R.color.black_2c))
                    binding.tvLight.setBackgroundResource(R.drawable.v_bg_13_white)
                    binding.tvLight.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.ic_flashlight_on), null, null)
                    mIsOpen = true
                } else {//关闭闪光灯
                    binding.zbarview.closeFlashlight()// 关闭闪光灯
                    binding.tvLight.setTextColor(resources.getColor(R.color.white))
                    binding.tvLight.setBackgroundResource(R.drawable.v_bg_13)
                    binding.tvLight.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.ic_flashlight_off), null, null)
                    mIsOpen = false
                }
            }
        }
        // Looked up with findViewById and the R class of the binding's package rather than through
        // binding.
        findViewById<TextView>(com.example.gfzdj.R.id.tv_album).setOnNoMultiClick {
            onMultiClick {
                PictureSelector
                    .create(this@ScannerActivity)//打开系统相册 仅相册
                    .openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // File decoding and detection run on a new thread to keep the UI
                            // responsive; dialog and result handling go back through runOnUiThread
                            // and post.
                            Thread {
                                try {
                                    runOnUiThread {
                                        ProgressDialogUtil.showProgressDialog(this@ScannerActivity, "识别中...")
                                    }
                                    // Starts the ten-second timer before decoding; if it fires
                                    // first, the dialog closes and a warning shows, but decoding
                                    // keeps running and its posted result is still handled.
                                    chargeTimeOut(getString(R.string.The_QR_code_is_not_recognized))

                                    // Prefers realPath and falls back to path when it is null; an
                                    // empty result list makes first() throw, which the catch below
                                    // handles.
                                    val path: String? = if (result.first()?.realPath != null) {
                                        result.first()?.realPath
                                    } else {
                                        result.first()?.path
                                    }
                                    val bitmap: Bitmap? = BitmapFactory.decodeFile(path)//从路径创建bitmap
                                    val codeList: MutableList<String>? = WeChatQRCodeDetector.detectAndDecode(bitmap)
                                    // Back on the UI thread the timer is cancelled, and when
                                    // several codes are found only the first one is returned.
                                    binding.tvLight?.post {
                                        binding.tvLight?.removeCallbacks(runnableTimeOut)
                                        ProgressDialogUtil.dismiss()
                                        if (codeList.isNullOrEmpty()) {
                                            LogUtil.toastWarning(getString(R.string.The_QR_code_is_not_recognized))
                                        } else {
                                            LogUtil.e("sfy::" + codeList.first())
                                            finishForResult(codeList.first())
                                        }

                                    }
                                } catch (e: Exception) {
                                    // Any exception from path lookup, bitmap decoding or detection
                                    // ends here with the same warning as finding no code.
                                    runOnUiThread {
                                        binding.tvLight?.removeCallbacks(runnableTimeOut)
                                        ProgressDialogUtil.dismiss()
                                        LogUtil.toastWarning(getString(R.string.The_QR_code_is_not_recognized))
                                    }
                                }
                            }.start()
                        }

                        override fun onCancel() {}
                    })
            }
        }

    }

    override fun onWidgetClick(view: View?) {

    }

    // 震动播放
    private fun vibrate() {
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    /**
     * Vibrates for 200 ms and shows the text in the title; a null result does nothing more, so the
     * activity stays open.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        Log.i(TAG, "result:$result")
        title = "扫描结果为：$result"
        vibrate()
        result?.let {
            finishForResult(it)
        }

    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) { // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        var tipText: String = binding.zbarview.getScanBoxView().getTipText()
        val ambientBrightnessTip = ""
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zbarview.getScanBoxView().setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip, 0, false))
                binding.zbarview.getScanBoxView().setTipText(tipText)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错")
    }

    /**
     * Trims surrounding whitespace, so " A12 " is returned as "A12"; the caller reads it under the
     * key "pileCode".
     */
    fun finishForResult(pileCode: String) {
        LogUtil.e("sfy::onScanResultCallback222$pileCode")
        val intent = Intent()
        intent.putExtra("pileCode", pileCode.trim().toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Cancels any earlier runnable before posting a new one, so repeated picks leave only the
     * latest timeout pending; status is the toast text shown when it fires.
     */
    fun chargeTimeOut(status: String) {
        binding.tvLight?.removeCallbacks(runnableTimeOut)
        runnableTimeOut = Runnable {
            ProgressDialogUtil.dismiss()
            LogUtil.toastWarning(status)
        }
        binding.tvLight?.postDelayed(runnableTimeOut, OVERTIME * 1000)
    }

}
