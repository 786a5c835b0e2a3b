/*
 * Holds one charging connector's reported state and turns its numeric connectorStatus into display
 * labels and boolean flags. Each derived property is computed in its getter from connectorStatus
 * alone, so it follows any change to that field with no extra call. Labels resolve through
 * StringUtils from app resources each time they are read.
 */
package com.ralvolor.gfzdj.model

import com.blankj.utilcode.util.StringUtils
import com.ralvolor.gfzdj.global.base.Payload
import com.ralvolor.zdjczb.R

//        0:充电桩待机状态
//        1:车枪已连接
//        2:充电中
//        3:预约待充
//        4:充电待继续
//        5:充电结束
//        6:调度充电中
//        7:待机
//        8:充电桩故障
//        9 在线
//       10 离线
data class ChargeStatusInfoBean(
    var connectorId: Int = 0,
    var connectorStatus: Int = 0,
    var deviceCode: Any = Any(),
    var errorCode: Int = 0,
    var errorInfoAppend: String = "",
    var lastStatusUpdateTimestamp: String = "",
    var prepare: Int = 0,
    var currentMeterValue: Payload? = Payload()
) {
    /**
     * Statuses 3 and 4 both give the waiting-for-charging label, and any code outside 0–10 falls
     * to the unknown label.
     */
    var connectorStatusName: String?=null
        get() {
            return when (connectorStatus){
                0 -> { StringUtils.getString(R.string.The_charging_pile_is_standby)
                }
                1 -> { StringUtils.getString(R.string.car_gun_connected)
                }
                2 -> { StringUtils.getString(R.string.charging)
                }
                3 -> { StringUtils.getString(R.string.Waiting_for_charging)
                }
                4 -> {
                    StringUtils.getString(R.string.Waiting_for_charging)
                }
                5 -> { StringUtils.getString(R.string.charge_over)
                }
                6 -> { StringUtils.getString(R.string.Charging_in_scheduling)
                }
                7 -> { StringUtils.getString(R.string.Standby)
                }
                8 -> { StringUtils.getString(R.string.The_charging_pile_is_in_error)
                }
                9 -> { StringUtils.getString(R.string.online)
                }
                10 -> { StringUtils.getString(R.string.offline)
                }
                else -> { StringUtils.getString(R.string.unknown)
                }
            }
        }
    /**
     * True for 1–6 and 9. False for 0, 7, 8, 10 and any unlisted code, so status 7 (standby) gives
     * false.
     */
    var startOrStop:Boolean=false
        get() {
            return (connectorStatus==1||connectorStatus==2||connectorStatus==3||connectorStatus==4||connectorStatus==5||connectorStatus==6||connectorStatus==9)
        }
    /**
     * Only 8 and 10 disable the connector, so an unlisted code such as 11 still reads as enabled.
     */
    var isEnable:Boolean=true
        get() {
            return (connectorStatus!=8&&connectorStatus!=10)
        }
    /**
     * Waiting states 3 and 4 count as charging, so isChargWaiting is a subset of this flag: status
     * 3 makes both true, while status 2 makes only this one true.
     */
    var isCharging:Boolean=false
        get() {
            return (connectorStatus==2||connectorStatus==3||connectorStatus==4)
        }
    var isChargWaiting:Boolean=false
        get() {
            return (connectorStatus==3||connectorStatus==4)
        }
    /**
     * Differs from connectorStatusName for 0 and 7 (both give not-connected), for 1
     * (network-unstable text) and for 8 and 10 (charging-post wording).
     */
    var failureChargeReasons: String?=null
        get() {
            return when (connectorStatus){
                0,7 -> { StringUtils.getString(R.string.car_gun_not_connected)
                }
                1 -> { StringUtils.getString(R.string.The_charging_post_network_status_is_unstable)
                }
                2 -> { StringUtils.getString(R.string.charging)
                }
                3 -> { StringUtils.getString(R.string.Waiting_for_charging)
                }
                4 -> {
                    StringUtils.getString(R.string.Waiting_for_charging)
                }
                5 -> { StringUtils.getString(R.string.charge_over)
                }
                6 -> { StringUtils.getString(R.string.Charging_in_scheduling)
                }
                8 -> { StringUtils.getString(R.string.The_charging_post_is_in_trouble)
                }
                9 -> { StringUtils.getString(R.string.online)
                }
                10 -> { StringUtils.getString(R.string.the_charging_post_is_offline)
                }
                else -> { StringUtils.getString(R.string.unknown)
                }
            }
        }
}
