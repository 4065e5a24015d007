// Stand-in for the YY open SDK's sign-in listener (com.yy.open), a sign-in service that can't be
// had.
package com.yy.open;

import org.json.JSONObject;

public interface OnUIListener {

    void onCancel();

    void onComplete(JSONObject result);

    void onError(UIError error);
}
