package com.dallevex.red.ui.settings.report;

import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.BaseView;

/**
 * Contract between the report screen and its presenter.
 */
public interface ReportContract {

    interface View extends BaseView<Presenter> {

        /**
         * 举报成功。
         */
        void reportSuccess();

        /**
         * 举报失败。
         * @param msg 失败原因
         */
        void reportFailure(String msg);
    }

    /**
     * reportCode arrives as 0 to 4 from ReportFragment's radio buttons. The fragment never calls
     * reportPost while the code is -1.
     */
    abstract class Presenter extends BasePresenter {

        /**
         * 举报一个帖子（或评论）或者提问。
         * @param type 举报内容类型，取值见 ReportActivity.ReportType
         * @param id 举报目标id
         * @param reportCode 举报类型
         * @param reportText 举报描述
         */
        public abstract void reportPost(int type, long id, int reportCode, String reportText);
    }
}
