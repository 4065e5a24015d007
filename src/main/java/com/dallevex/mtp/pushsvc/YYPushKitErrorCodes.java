package com.dallevex.mtp.pushsvc;

public enum  YYPushKitErrorCodes  {
      //成功
      YY_PUSH_KIT_SUCCESS,
      //失败
      YY_PUSH_KIT_ERROR,
      //未实现
      YY_PUSH_KIT_NOT_IMPL,
      //超时
      YY_PUSH_KIT_TIME_OUT,
      //参数错误
      YY_PUSH_KIT_PARAM_ERROR
}
