/*
 * Callback for a loaded list with refresh flag, or failure message.
 */
package com.dallevex.red.ui.profile;

import java.util.List;

public interface UpdateDataListener<T> {

    void updateDataSuccess(List<T> relatedResourceList, boolean haveRefresh);

    void updateDataFailure(String msg);
}
