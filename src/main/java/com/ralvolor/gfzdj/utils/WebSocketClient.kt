/*
 * Keeps one shared WebSocket connection, whose URI is a stored base URL followed by a device code,
 * and passes its open, message, close and error events to one listener. Callers get the client
 * from getInstance, set mSocketListener, then call connectDevice, which adds the Authorization,
 * accessType and Language headers before it connects or reconnects. Once the socket opens, a
 * heartbeat sends a JSON Heartbeat message after a one-second delay and then every 30 seconds, and
 * it stops when the socket closes. The to* methods each build a WebSocketSend with a different
 * payload and send it as JSON only while the shared client is open.
 */
package com.ralvolor.gfzdj.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.ralvolor.gfzdj.global.request.Payload
import com.ralvolor.gfzdj.global.request.WebSocketSend
import com.ralvolor.gfzdj.model.ChangeConfigurationBean
import com.ralvolor.gfzdj.model.Data
import com.ralvolor.gfzdj.model.DataTransferBean
import com.ralvolor.gfzdj.model.SetVariableData
import com.ralvolor.gfzdj.model.Variable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.util.concurrent.TimeUnit
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

open class WebSocketClient : org.java_websocket.client.WebSocketClient {

    companion object {
        /**
         * Volatile so that the first null check in getInstance, which is made outside the lock,
         * sees the instance written inside the synchronized block.
         */
        @Volatile private var mWebSocketClient: WebSocketClient? = null
        /**
         * Read once, when the companion is initialised, so a later change to the "web_url"
         * preference has no effect unless this var is reassigned.
         */
        var mWebSocketUrl: String = SPUtils.getInstance().getString("web_url", "wss://hwiot.example/ws/charge-service/websocket/user/")

        //双重校验单例模式
        fun getInstance(id: String): WebSocketClient? {
            if (mWebSocketClient == null) {
                synchronized(WebSocketClient::class.java) {
                    if (mWebSocketClient == null) {
                        mWebSocketClient = WebSocketClient(id)
                    }
                }
            } else {
                // If the cached client was built for another id, it is closed and replaced. For
                // example, base+"A" is cached and getInstance("B") is called: closeConnect clears
                // the old client and a new one is built for base+"B". The new object has no
                // listener, so the caller must set mSocketListener again.
                if (mWebSocketClient?.uri.toString() != mWebSocketUrl + id) {
                    mWebSocketClient?.closeConnect()
                    mWebSocketClient = WebSocketClient(id)
                }
            }
            return mWebSocketClient
        }
    }

    interface SocketListener {
        fun open(msg: String)
        fun msg(msg: String)
        fun onClose(code: Int, reason: String?, remote: Boolean)
        fun onError(ex: Exception)
    }

    var mSocketListener: SocketListener? = null
    /**
     * Stores the id passed to the constructor and is sent as deviceCode in every heartbeat.
     */
    var mDeviceCode = ""

    /**
     * The heartbeat period and the first delay, both in milliseconds.
     */
    private val PERIOD: Long = 30000
    private val DELAY: Long = 1000
    private var mDisposable: Disposable? = null

    private constructor(id: String) : super(URI.create(mWebSocketUrl + id), Draft_6455()) {
        mDeviceCode = id
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        LogUtils.i("JWebSocketClient onOpen() uri=$uri")
        // If the status message is null, Kotlin's toString passes the text "null" to the listener.
        mSocketListener?.open(handshakedata?.httpStatusMessage.toString())
        heartBeat()
    }

    override fun onMessage(message: String) {
        LogUtils.i("JWebSocketClient", "onMessage()=$message")
        mSocketListener?.msg(message)
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        // The heartbeat timer is disposed first, so no more ticks fire for this closed connection.
        closeHeartBeat()
        LogUtils.i("JWebSocketClient  onClose()reason=$reason，code=$code")
        mSocketListener?.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception) {
        LogUtils.i("JWebSocketClient=%$ex", "onError()$ex")
        mSocketListener?.onError(ex)
    }

    //开始心跳
    private fun heartBeat() {
        // Any earlier timer is disposed first, so a second open does not leave two heartbeats
        // running.
        closeHeartBeat()
        mDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
            .map { it + 1 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Uses the shared singleton, not this object. A tick that fires while that socket
                // is not open sends nothing.
                if (mWebSocketClient?.isOpen ==true) {
                    val webSocketSend = WebSocketSend()
                    webSocketSend.action = "Heartbeat"
                    webSocketSend.messageType = 2
                    webSocketSend.deviceCode = mDeviceCode
                    webSocketSend.uid=SPUtils.getInstance().getInt("user_id")
                    LogUtils.i("JWebSocketClient request=${GsonUtils.toJson(webSocketSend)}")
                    mWebSocketClient!!.send(GsonUtils.toJson(webSocketSend))
                }
            }
    }

    //关闭连接
    fun closeConnect() {
        try {
            // Acts on the shared instance, whichever object it is called on. The finally block
            // clears the singleton even if close throws, so the next getInstance builds a fresh
            // client.
            if (null != mWebSocketClient) {
                closeHeartBeat()
                mWebSocketClient?.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mWebSocketClient = null
        }
    }

    //关闭心跳
    private fun closeHeartBeat() {
        mDisposable?.dispose()
        mDisposable = null
    }

    //连接服务器
    fun connectDevice() {
        // Uses the language the app has applied if there is one, otherwise the system language,
        // and sends only its language code, for example "en".
        val language =
            (LanguageUtils.getAppliedLanguage() ?: LanguageUtils.getSystemLanguage()).language
        // The headers must be set before connect or reconnect so that they go into the handshake.
        // They are added to this object even when the early return below is taken.
        addHeader("Authorization", SPUtils.getInstance().getString("token"))
        addHeader("accessType", "android")
        addHeader("Language", language)
        LogUtils.i("JWebSocketClient Language=$language")
        if (null == mWebSocketClient) {
            return
        }
        if (!mWebSocketClient?.isOpen!!) {
            // A client object can be connected only once, so a new one uses connect and a closing
            // or closed one uses reconnect. An IllegalStateException from connect is ignored.
            if (mWebSocketClient?.readyState!! == ReadyState.NOT_YET_CONNECTED) {
                try {
                    mWebSocketClient?.connect()
                } catch (e: IllegalStateException) {
                }
            } else if (mWebSocketClient?.readyState!! == ReadyState.CLOSING || mWebSocketClient?.readyState!! == ReadyState.CLOSED) {
                mWebSocketClient?.reconnect()
            }
            LogUtils.i("JWebSocketClient uri=$uri")
        }
    }

    /**
     * Sends the given action with a Payload made of an empty first field and idTag. Unlike the
     * heartbeat, no messageType or uid is set. Nothing is sent while the shared socket is not
     * open.
     */
    fun toCharge(
        action: String,
        deviceCode: String,
        connectorId: Int,
        idTag: String? = ""
    ) {
        if (mWebSocketClient?.isOpen ==true) {
            //充电发送
            val webSocketSend = WebSocketSend()
            webSocketSend.action = action
            webSocketSend.deviceCode = deviceCode
            webSocketSend.connectorId = connectorId
            webSocketSend.payload = Payload("", idTag)
            LogUtils.i("JWebSocketClient request=${GsonUtils.toJson(webSocketSend)}")
            mWebSocketClient!!.send(GsonUtils.toJson(webSocketSend))
        }
    }

    /**
     * Wraps the reservation time text and the start time (0 by default) in Data inside a
     * DataTransferBean. Nothing is sent while the shared socket is not open.
     */
    fun toDataTransferBean(
        action: String,
        deviceCode: String,
        connectorId: Int,
        idTag: String? = "",
        reserveChargeTime: String = "",
        reserveStartTime: Long = 0L
    ) {
        if (mWebSocketClient?.isOpen == true) {
            //预约与充电停止发送
            val webSocketSend = WebSocketSend()
            webSocketSend.action = action
            webSocketSend.deviceCode = deviceCode
            webSocketSend.connectorId = connectorId
            webSocketSend.payload =
                DataTransferBean(
                    Data(
                        reserveChargeTime,
                        reserveStartTime
                    )
                )
            LogUtils.i("JWebSocketClient request=${GsonUtils.toJson(webSocketSend)}")
            mWebSocketClient!!.send(GsonUtils.toJson(webSocketSend))
        }
    }

    /**
     * Sends a list with one SetVariableData, which pairs attributeValue with a Variable named
     * attributeName; both default to empty strings.
     */
    fun toChangeConfiguration(
        action: String,
        deviceCode: String,
        connectorId: Int,
        idTag: String? = "",
        attributeValue:String="",
        attributeName:String=""
    ) {

        if (mWebSocketClient?.isOpen ==true) {
            //设置发送
            val webSocketSend = WebSocketSend()
            webSocketSend.action = action
            webSocketSend.deviceCode = deviceCode
            webSocketSend.connectorId = connectorId
            val setVariableDataList = listOf(
                SetVariableData(
                    attributeValue = attributeValue,
                    variable = Variable(
                        name = attributeName
                    )
                )
            )
            val payload = ChangeConfigurationBean(
                setVariableDataList
            )
            webSocketSend.payload = payload
            LogUtils.i("JWebSocketClient request=${GsonUtils.toJson(webSocketSend)}")
            mWebSocketClient!!.send(GsonUtils.toJson(webSocketSend))
        }
    }

}
