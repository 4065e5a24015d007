/*
 * View callbacks a login presenter uses to report a failed check or to open the next page.
 */
package com.dallevex.red.ui.login;

import com.dallevex.red.ui.BaseView;

public interface BaseLoginContract<T> extends BaseView<T> {

    void loginSuccess();

    void loginCheckFailure(String msg);

    void toPerfectProfilePage();

    void toBindPhonePage();

}
