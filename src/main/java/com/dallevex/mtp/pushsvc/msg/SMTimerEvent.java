/*
 * Holds only the key string that names which state machine a timer event is meant for.
 */
package com.dallevex.mtp.pushsvc.msg;

//执行特定状态机动作的计时器事件
public class SMTimerEvent {

    public String key;//状态机唯一辨识码

    public SMTimerEvent(){}

}
