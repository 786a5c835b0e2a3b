/*
 * Holds one charge-point connector's status record and derives display data from its numeric
 * connectorStatus code. The name, start/stop, enable and charging getters each compute their
 * result from connectorStatus when called, so changing that field changes all four answers at
 * once. Labels come from Android string resources through StringUtils.getString, so they follow
 * the app's current resources.
 */
package com.ralvolor.gfzdj.model

import com.blankj.utilcode.util.StringUtils
import com.ralvolor.zdjczb.R

data class ConnectorStatu(
    var chargePointId: Int = 0,
    var connectorId: Int = 0,
    var connectorStatus: Int = 0,
    var createTime: Any = Any(),
    var createUser: Any = Any(),
    var createUserName: Any = Any(),
    var deleted: Int = 0,
    var errorCode: Any = Any(),
    var errorInfoAppend: Any = Any(),
    var id: Int = 0,
    var lastStatusUpdateTimestamp: Any = Any(),
    var orgId: Any = Any(),
    var revision: Int = 0,
    var updateTime: Any = Any(),
    var updateUser: Any = Any(),
    var updateUserName: Any = Any()
) {

    private var startOrStop: Boolean = false

    private var connectorStatusName: String? = null;
    fun setConnectorStatusName(connectorStatusName: String?) {
        this.connectorStatusName = connectorStatusName
    }

    fun getConnectorStatusName(): String {
        // Codes 3 and 4 both give the waiting-for-charging label, and 0 and 7 both give standby;
        // any code outside 0–10, such as -1 or 11, falls to the unknown label.
        return  when(connectorStatus){
            0 ->{
                //空闲
                StringUtils.getString(R.string.Standby)
            }
            1->{
                //车辆已连接
                StringUtils.getString(R.string.car_gun_connected)
            }
            2->{
                //充电中
                StringUtils.getString(R.string.charging)
            }
            3->{
                StringUtils.getString(R.string.Waiting_for_charging)
            }
            4->{
                StringUtils.getString(R.string.Waiting_for_charging)
            }
            5->{
                //充电结束
                StringUtils.getString(R.string.charge_over)
            }
            6->{
                //调度中
                StringUtils.getString(R.string.Charging_in_scheduling)
            }
            7->{
                StringUtils.getString(R.string.Standby)
            }
            8->{
                //故障
                StringUtils.getString(R.string.malfunction)
            }
            9->{
                StringUtils.getString(R.string.online)
            }
            10 ->{
                StringUtils.getString(R.string.offline)
            }
            else -> {
                StringUtils.getString(R.string.unknown)
            }
        }
    }

    fun setStartOrStop(startOrStop: Boolean){
        this.startOrStop = startOrStop
    }
    fun getStartOrStop(): Boolean{
      return  when(connectorStatus){
            // True for the codes labelled connected, charging, waiting, finished, scheduling or
            // online; for example, status 5 gives true, while 0, 7, 8 and 10 give false.
            1,2,3,4,5,6,9 -> true
            else -> false
        }
    }

    private var isEnable : Boolean  = true
    fun setEnable(isEnable: Boolean){
        this.isEnable = isEnable
    }
    fun isEnable(): Boolean  {
        // Only fault (8) and offline (10) give false; every other value, including unknown codes,
        // gives true.
        return when(connectorStatus){
            8,10,->false
            else -> true
        }

    }
    private var isCharging : Boolean  = false
    fun setCharging(isCharging : Boolean){
        this.isCharging = isCharging
    }
    fun isCharging(): Boolean {
        // True for charging (2) and both waiting codes (3, 4); finished (5) gives false.
        return connectorStatus == 2 || connectorStatus == 3 || connectorStatus == 4
    }
}
