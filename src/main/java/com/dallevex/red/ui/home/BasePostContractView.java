/*
 * View contract that receives a loaded list of posts or an error message.
 */
package com.dallevex.red.ui.home;

import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.BaseView;

import java.util.List;

public interface BasePostContractView<T> extends BaseView<T> {

  void onSuccess(List<RedPost> list);

  void onFailure(String message);
}
