package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.PushToken;

import java.util.ArrayList;

/**
 * Builds the request that unbinds the user's push tokens.
 */
public class DelPushToken {

    public static DelPushTokenBindingReq getDelPushTokenBindingReq(ArrayList<PushToken> tokens, BizUserId bizUserId) {
        return new DelPushTokenBindingReq(bizUserId, tokens);
    }
}
