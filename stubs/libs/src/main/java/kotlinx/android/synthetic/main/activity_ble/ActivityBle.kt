// Stand-in for the Kotlin Android Extensions synthetic accessors of layout activity_ble, which
// need a plugin that no longer exists (and no registry serves here): the 14 views BleActivity
// reads, found by id on the activity, with the types ActivityBleBinding gives them.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_ble

import android.app.Activity
import android.widget.Button
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.ralvolor.zdjczb.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.rv_device: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_device)!!
val Activity.open_ble: Switch get() = findViewById<Switch>(R.id.open_ble)!!
val Activity.srl_ble: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.srl_ble)!!
val Activity.bt_0032_on: Button get() = findViewById<Button>(R.id.bt_0032_on)!!
val Activity.bt_0032_off: Button get() = findViewById<Button>(R.id.bt_0032_off)!!
val Activity.bt_0035: Button get() = findViewById<Button>(R.id.bt_0035)!!
val Activity.bt_0036: Button get() = findViewById<Button>(R.id.bt_0036)!!
val Activity.bt_0041_on: Button get() = findViewById<Button>(R.id.bt_0041_on)!!
val Activity.bt_0041_off: Button get() = findViewById<Button>(R.id.bt_0041_off)!!
val Activity.bt_0051: Button get() = findViewById<Button>(R.id.bt_0051)!!
val Activity.bt_0203: Button get() = findViewById<Button>(R.id.bt_0203)!!
val Activity.bt_8001: Button get() = findViewById<Button>(R.id.bt_8001)!!
val Activity.bt_mtu: Button get() = findViewById<Button>(R.id.bt_mtu)!!
val Activity.bt_notify: Button get() = findViewById<Button>(R.id.bt_notify)!!
