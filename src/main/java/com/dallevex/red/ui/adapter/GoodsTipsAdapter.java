/*
 * Lists the goods tagged on a post as clickable tips, and reports each tap before opening the
 * goods detail screen. Setters store the hosting fragment, post id and post, and convert reads
 * them to build a statistics parameter map. The map holds the post and goods ids, plus a source
 * type on the follow tab or a recommend type on the recommend tab. The map is serialized with
 * StringUtils and given to a TipsClickListener. Its click path reports to StatisticsManager
 * through an AspectJ join point and then starts LibraryDetailActivity.
 */
package com.dallevex.red.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallevex.red.R;
import com.dallevex.red.data.model.PostGoods;
import com.dallevex.red.data.statistics.AspectStatistics;
import com.dallevex.red.data.statistics.StatisticsManager;
import com.dallevex.red.data.statistics.listener.AspectClickListener;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.widget.GoodsTipsView;
import com.dallevex.red.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsTipsAdapter extends BaseQuickAdapter<PostGoods, BaseViewHolder> {

    /**
     * These are read on every bind, so a setter called after rows are shown affects only rows
     * bound later.
     */
    public Fragment mFragment;
    public long mPostId;
    public RedPost mRedPost;

    public GoodsTipsAdapter() {
        super(R.layout.recyclerview_item_goods_tips, null);
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setPostId(long postId) {
        this.mPostId = postId;
    }

    public void setRedPost(RedPost redPost) {
        this.mRedPost = redPost;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PostGoods item) {
        GoodsTipsView goodsTipsView = helper.getView(R.id.goods_tips_view);
        goodsTipsView.setText(item.getName());

        Map<String, String> param = new HashMap<>();
        // Gives "0" when setPostId has not been called.
        param.put("postid", String.valueOf(mPostId));
        param.put("goodsid", String.valueOf(item.getId()));

        // On the follow tab a hot post is tagged "behavior" and any other post "follow"; with no
        // post set, no source type is added.
        if (mFragment instanceof FollowTabFragment) {
            if (mRedPost != null) {
                boolean isHot = mRedPost.isHot();
                param.put("source_type", isHot ? "behavior" : "follow");
            }
        }

        if (mFragment instanceof RecommendTabFragment) {
            if (mRedPost != null) {
                // Recommend type 2 maps to "hot", and any other value maps to "normal".
                param.put("recommend_type", (mRedPost.getPost().getRecommendType() == 2 ? "hot" : "normal"));
            }
        }

        // The serialized map goes into the constructor slot named postId.
        goodsTipsView.setOnClickListener(new TipsClickListener(this, StringUtils.map2String(param), item));
    }

    /**
     * One instance per bound row, holding the adapter, whose context it needs, and the goods item
     * to open.
     */
    public static class TipsClickListener extends AspectClickListener {

        public static JoinPoint.StaticPart clickJoinPoint = null;
        public final GoodsTipsAdapter adapter;
        public final PostGoods item;

        static {
            // Fills the shared descriptor once, when the class loads, before any click can build a
            // join point from it.
            initJoinPoints();
        }

        public TipsClickListener(GoodsTipsAdapter adapter, String postId, PostGoods item) {
            super(postId);
            this.adapter = adapter;
            this.item = item;
        }

        public static void initJoinPoints() {
            Factory factory = new Factory("GoodsTipsAdapter.java", TipsClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClickDiy",
                    "com.dallevex.red.ui.adapter.GoodsTipsAdapter$1", "android.view.View:java.lang.String",
                    "view:id", ""  , "void"), 57);
        }



        @Override
        public void onClickDiy(View view, String postId) {
            // The listener is passed as this and target, and view and postId become the arguments
            // the advice reads back by index.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view, postId);
            onClickDiyAdvice(this, view,postId, joinPoint, AspectStatistics.aspectOf(),
                    (ProceedingJoinPoint) joinPoint);
        }

        // Reports the click to statistics, then runs the click body.
        public static final void onClickDiyAdvice(TipsClickListener listener,View view,String postId,JoinPoint joinPoint,
                                           AspectStatistics statistics,ProceedingJoinPoint pjp)
        {
            RedLog.d("onAspectClickListener aspect");

            pjp.getTarget();
            Object[] args = pjp.getArgs();
            // Only when arguments are present is the click reported; the navigation below runs
            // either way.
            if (args != null && args.length > 0){
                View clickView = (View) args[0];
                String postID = (String) args[1];
                RedLog.d("onClickDiy postId:" + postID);
                StatisticsManager.getInstance().onClickEvent(clickView,postID);
            }

            // The detail screen opens only after the click has been reported.
            onClickDiyBody(listener,view,postId, pjp);
        }

        public static final void onClickDiyBody( TipsClickListener listener,View v,String postId, JoinPoint joinPoint){
            // Items with an id of 0 or below open nothing; the adapter's context starts the
            // activity.
            if (listener.item.getId() > 0) {
                LibraryDetailActivity.start(listener.adapter.mContext, listener.item.getId());
            }
        }
    }
}
