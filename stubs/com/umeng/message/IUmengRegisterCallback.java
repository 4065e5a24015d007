// Stand-in for the Umeng push SDK's IUmengRegisterCallback (com.umeng.message), which no registry serves: told how registering went.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
