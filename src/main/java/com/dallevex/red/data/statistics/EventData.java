/*
 * Builds the app's click-tracking lookup tables once, when the singleton is first requested, and
 * hands them out. View ids map to event names in one sparse table and comment-menu item numbers in
 * another. Screen class simple names key three maps: a per-screen page event, a per-screen
 * list-item click event, and a per-screen DynamicModel of follow, like, shape and share names. The
 * tables are static, so every caller reads and changes the same collections, and the getters
 * return them directly.
 */
package com.dallevex.red.data.statistics;

import android.util.SparseArray;

import com.dallevex.red.R;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.home.shapes.ShapeRelateActivity;
import com.dallevex.red.ui.home.users.RecommendUserActivity;
import com.dallevex.red.ui.login.bind.BindMobileActivity;
import com.dallevex.red.ui.login.mobile.MobileLoginActivity;
import com.dallevex.red.ui.login.profile.CompleteProfileActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.search.goods.SearchGoodsFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 保存程序中需要打点的点击事件
 */
public class EventData {

    /**
     * Keyed by R.id view id; a later put with the same id replaces the earlier name, so each id
     * keeps only its last registered event.
     */
    public static final SparseArray<String> EVENT_SPARSE_ARRAY = new SparseArray<>();

    public static final SparseArray<String> EVENT_DIALOG_ARRAY = new SparseArray<>();

    /**
     * Keys are Class.getSimpleName(), so two screens in different packages that share a simple
     * name would share one entry.
     */
    public static final Map<String,String> EVENT_PAGE_MAP = new HashMap<>();

    public static final Map<String, DynamicModel> EVENT_DYNAMIC_MAP = new HashMap<>();

    public static final Map<String,String> EVENT_ITEM_CLICK_ARRAY = new HashMap<>();




    /**
     * Initialization-on-demand holder: EventDataHolder loads on the first call, and the JVM runs
     * its static initializer once under the class-init lock, which constructs the instance and
     * fills the tables.
     */
    public static  EventData getInstance(){
        return EventDataHolder.INSTANCE;
    }

    /**
     * Runs only from the private constructor, so the tables are filled once; the order of the puts
     * matters only where a key repeats.
     */
    private void init(){


        //未登录首页
        EVENT_SPARSE_ARRAY.put(R.id.btn_login,"LogInHomePage_WithPhone_Click");
        EVENT_SPARSE_ARRAY.put(R.id.tv_wechat,"LogInHomePageWechatClick");
        EVENT_SPARSE_ARRAY.put(R.id.tv_weibo,"LogInHomePage_WithWeibo_Click");
        EVENT_SPARSE_ARRAY.put(R.id.tv_qq,"LogInHomePage_WithQQ_Click");

        //手机号登陆
        EVENT_PAGE_MAP.put(MobileLoginActivity.class.getSimpleName(), "LogIn_WithPhone_Return_Click");
        EVENT_SPARSE_ARRAY.put(R.id.et_mobile_login_number,"LogIn_WithPhone_PhoneInput_Click");
        EVENT_SPARSE_ARRAY.put(R.id.et_mobile_login_sms_code,"LogIn_WithPhone_CodeInput_Click");
        EVENT_SPARSE_ARRAY.put(R.id.btn_login_get_sms_code,"LogIn_WithPhone_GetCode_Click");

        //绑定手机号
        EVENT_PAGE_MAP.put(BindMobileActivity.class.getSimpleName(), "ConnectPhone_Return_Click");
        EVENT_SPARSE_ARRAY.put(R.id.et_bind_mobile_number,"ConnectPhone_PhoneInput_Click");
        EVENT_SPARSE_ARRAY.put(R.id.btn_bind_get_sms_code,"ConnectPhone_CodeInput_Click");
        EVENT_SPARSE_ARRAY.put(R.id.btn_bind_next,"ConnectPhone_Connect_Click");


        //完善信息
        EVENT_SPARSE_ARRAY.put(R.id.iv_complete_profile_avatar,"NewcomerProfileEdit_UploadProfilePhoto_Click");
        EVENT_SPARSE_ARRAY.put(R.id.et_complete_nickname,"NewcomerProfileEdit_NameInput_Click");
        EVENT_SPARSE_ARRAY.put(R.id.btn_save,"NewcomerProfileEdit_Save_Click");
        EVENT_PAGE_MAP.put(CompleteProfileActivity.class.getSimpleName(), "NewcomerProfileEdit_Skip_Click");


        // PostActivity appears in the page, item-click and dynamic tables, each holding a
        // different event for that screen.
        EVENT_PAGE_MAP.put(PostActivity.class.getSimpleName(), "PostLandingPage_Return_Click");
        EVENT_SPARSE_ARRAY.put(R.id.iv_post_detail_avatar, "PostLandingPage_ProfilePhoto_Click");

        EVENT_SPARSE_ARRAY.put(R.id.et_comment_content, "PostLandingPage_Comment_Input_Click");
        EVENT_SPARSE_ARRAY.put(R.id.tv_comment_content_send, "PostLandingPage_Comment_Post_Click");
        EVENT_SPARSE_ARRAY.put(R.id.iv_comment_user_avatar, "PostLandingPage_Comment_ProfilePhoto_Click");
        EVENT_ITEM_CLICK_ARRAY.put(PostActivity.class.getSimpleName(), "PostLandingPage_Comment_Click");

        EVENT_SPARSE_ARRAY.put(R.id.view_share_qq, "PostLandingPage_ShareSheet_QQ_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_qzone, "PostLandingPage_ShareSheet_QQzone_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_wx, "PostLandingPage_ShareSheet_Wechat_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_wxq, "PostLandingPage_ShareSheet_Moments_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_weibo, "PostLandingPage_ShareSheet_Weibo_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_link, "PostLandingPage_ShareSheet_CopyUrl_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_report, "PostLandingPage_ShareSheet_Report_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_delete, "PostLandingPage_ShareSheet_Delete_Click");
        EVENT_SPARSE_ARRAY.put(R.id.view_share_cancel, "PostLandingPage_ShareSheet_Cancel_Click");


        //shape
        EVENT_PAGE_MAP.put(ShapeRelateActivity.class.getSimpleName(), "ShapeLandingPage_Return_Click");
        EVENT_ITEM_CLICK_ARRAY.put(ShapeRelateActivity.class.getSimpleName(), "ShapeLandingPage_Post_Click");
        EVENT_SPARSE_ARRAY.put(R.id.iv_author_avatar, "ShapeLandingPage_Post_ProfilePhoto_Click");

        // SearchGoodsFragment
        EVENT_PAGE_MAP.put(SearchGoodsFragment.class.getSimpleName(), "Home_SearchResults_GoodsTab_Goods_Click");





        // Runs after the view-id and page tables are filled; the three steps write to separate
        // tables, so their order does not change the result.
        initDynamicData();
        initDialogData();

    }

    private void initDialogData(){

        // Keys are DialogItemType numbers rather than view ids, so they sit in their own table.
        EVENT_DIALOG_ARRAY.put(DynamicModel.DialogItemType.COMMENT_REPLAY_CLICK,
                "PostLandingPage_CommentMenu_Reply_Click");

        EVENT_DIALOG_ARRAY.put(DynamicModel.DialogItemType.COMMENT_REPORT_CLICK,
                "PostLandingPage_CommentMenu_Report_Click");

        EVENT_DIALOG_ARRAY.put(DynamicModel.DialogItemType.COMMENT_CANCEL_CLICK,
                "PostLandingPage_CommentMenu_Cancel_Click");

    }


    /**
     * Creates one DynamicModel per screen and stores it under the screen's simple name. Fields a
     * screen never sets stay null; for example, ShapeRelateActivity has only like and unlike
     * names, so its follow lookup returns null.
     */
    private void initDynamicData(){

        DynamicModel postActivity = new DynamicModel();
        postActivity.setFollowEventId("PostLandingPage_Follow_Click");
        postActivity.setUnFollowEventId("PostLandingPage_Unfollow_Click");
        postActivity.setCommentLikeEventId("PostLandingPage_Comment_Like_Click");
        postActivity.setCommentUnLikeEventId("PostLandingPage_Comment_Unlike_Click");

        postActivity.setPostLikeEventId("PostLandingPage_Post_Like_Click");
        postActivity.setPostUnLikeEventId("PostLandingPage_Post_Unlike_Click");
        postActivity.setShapeClickEventId("PostLandingPage_Shape_Click");
        postActivity.setSharePostEventId("PostLandingPage_Post_Share_Click");
        EVENT_DYNAMIC_MAP.put(PostActivity.class.getSimpleName(), postActivity);

        DynamicModel shapeRelateActivity = new DynamicModel();
        shapeRelateActivity.setPostLikeEventId("ShapeLandingPage_Post_Like_Click");
        shapeRelateActivity.setPostUnLikeEventId("ShapeLandingPage_Post_Unlike_Click");
        EVENT_DYNAMIC_MAP.put(ShapeRelateActivity.class.getSimpleName(), shapeRelateActivity);

        DynamicModel followTabFragment = new DynamicModel();

        followTabFragment.setFollowEventId("FollowPage_NoFollow_UserRecommend_Follow_Click");
        followTabFragment.setUnFollowEventId("FollowPage_NoFollow_UserRecommend_Unfollow_Click");
        followTabFragment.setPostLikeEventId("FollowPage_NoFollow_PostRecommend_Like_Click");
        followTabFragment.setPostUnLikeEventId("FollowPage_NoFollow_PostRecommend_Unlike_Click");

        // These overwrite the NoFollow like names set just above, so the stored model ends with
        // FollowPage_Post_Like_Click and FollowPage_Post_Unlike_Click, while the NoFollow follow
        // names remain.
        followTabFragment.setPostLikeEventId("FollowPage_Post_Like_Click");
        followTabFragment.setPostUnLikeEventId("FollowPage_Post_Unlike_Click");
        followTabFragment.setShapeClickEventId("FollowPage_Post_Shape_Click");
        followTabFragment.setSharePostEventId("FollowPage_Post_Share_Click");
        EVENT_DYNAMIC_MAP.put(FollowTabFragment.class.getSimpleName(), followTabFragment);

        DynamicModel recommendUserActivity = new DynamicModel();
        recommendUserActivity.setFollowEventId("UserRecommend_Follow_Click");
        recommendUserActivity.setUnFollowEventId("UserRecommend_Unfollow_Click");
        EVENT_DYNAMIC_MAP.put(RecommendUserActivity.class.getSimpleName(), recommendUserActivity);

        DynamicModel recommendTabFragment = new DynamicModel();
        recommendTabFragment.setFollowEventId("RecommendPage_Post_Follow_Click");
        recommendTabFragment.setUnFollowEventId("RecommendPage_Post_Unfollow_Click");

        recommendTabFragment.setPostLikeEventId("RecommendPage_Post_Like_Click");
        recommendTabFragment.setPostUnLikeEventId("RecommendPage_Post_Unlike_Click");
        recommendTabFragment.setShapeClickEventId("RecommendPage_Post_Shape_Click");
        recommendTabFragment.setSharePostEventId("RecommendPage_Post_Share_Click");


        EVENT_DYNAMIC_MAP.put(RecommendTabFragment.class.getSimpleName(), recommendTabFragment);

        DynamicModel commentAdapter = new DynamicModel();




    }




    /**
     * Empties the view-id, page and dynamic tables but leaves the dialog and item-click tables.
     * Because init runs only in the constructor, nothing refills the cleared tables while the
     * singleton lives.
     */
    public void clear() {
        EVENT_SPARSE_ARRAY.clear();
        EVENT_PAGE_MAP.clear();
        EVENT_DYNAMIC_MAP.clear();
    }


    /**
     * Returns the live static map, so a change made by one caller shows up for every other caller.
     */
    public Map<String, String> getEventItemClickMap() {
        return EVENT_ITEM_CLICK_ARRAY;
    }



    public SparseArray<String> getClickEventArray(){
        return EVENT_SPARSE_ARRAY;
    }

    public SparseArray<String> getDialogArray(){
        return EVENT_DIALOG_ARRAY;
    }

    public Map<String,String> getPageEventMap(){
        return EVENT_PAGE_MAP;
    }


    public Map<String, DynamicModel> getDynamicMap() {
        return EVENT_DYNAMIC_MAP;
    }


    /**
     * Keeping INSTANCE in a nested class delays construction until getInstance first touches it,
     * without explicit locking.
     */
    private static class EventDataHolder {
        public static final EventData INSTANCE = new EventData();

        public EventDataHolder() {}
    }


    /**
     * Private, so the holder's instance is the only one; constructing it calls init, which fills
     * the static tables.
     */
    private EventData(){
        init();
    }
}
