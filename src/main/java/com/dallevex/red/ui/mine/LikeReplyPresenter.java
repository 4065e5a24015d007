package com.dallevex.red.ui.mine;

import com.jy.base.mvp.Presenter;

/**
 * The presenter of ActivityLikeReply, whose page body is hidden by the protection shell (StartShell): the
 * visible code only creates it, so it holds no members of its own.
 */
public class LikeReplyPresenter extends Presenter {
}
