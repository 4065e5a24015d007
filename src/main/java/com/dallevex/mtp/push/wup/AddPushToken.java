/*
 * Puts one PushToken, made of the channel type and the token bytes turned into a string by
 * TokenSyncHelper, into a single-item list inside a binding request for the given user id.
 */
package com.dallevex.mtp.push.wup;

import android.content.Context;

import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.push.TokenSyncHelper;

import java.util.ArrayList;

/**
 * Builds the request that binds one push token to the user.
 */
public class AddPushToken {

    public static AddPushTokenBindingReq getAddPushTokenBindingReq(Context context, int type, byte[] token,
                                                                   BizUserId bizUserId) {
        ArrayList<PushToken> tokens = new ArrayList<>();
        tokens.add(new PushToken(type, TokenSyncHelper.getTokenString(token)));
        return new AddPushTokenBindingReq(bizUserId, tokens, "", null);
    }
}
