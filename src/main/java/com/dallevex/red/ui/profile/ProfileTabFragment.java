/*
 * Shows one tab of a user's profile, the related resources of one relate type for one uid, in a
 * RecyclerView, and opens the matching detail screen when an item is tapped. Data is not fetched
 * here. onResume posts a ProfileTabChangeEvent and paging posts a ProfileLoadMoreEvent on
 * EventBus, and results come back through UpdateDataListener, where ProfileAdapterHelper applies
 * them to the adapter along with mPageIndex. The type and uid come from the arguments set by
 * newInstance, or from the saved state bundle, which onSaveInstanceState fills together with the
 * adapter's items.
 */
package com.dallevex.red.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.event.ProfileLoadMoreEvent;
import com.dallevex.red.event.ProfileTabChangeEvent;
import com.dallevex.red.flutter.FlutterRouter;
import com.dallevex.red.helper.adapter.ProfileAdapterHelper;
import com.dallevex.red.helper.adapter.RedAdapterHelper;
import com.dallevex.red.model.RedRelatedResource;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.HomeActivity;
import com.dallevex.red.ui.adapter.ProfileTabAdapter;
import com.dallevex.red.ui.home.question.detail.QuestionDetailActivity;
import com.dallevex.red.ui.library.detail.LibraryDetailActivity;
import com.dallevex.red.ui.post.PostActivity;
import com.dallevex.red.ui.widget.decoration.GridItemDecoration;
import com.dallevex.red.ui.widget.decoration.GridSpaceItemDecoration;
import com.dallevex.red.utils.DialogUtils;
import com.dallevex.red.utils.ToastUtils;
import com.dallevex.red.utils.UiUtil;
import com.dallevex.red.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileTabFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, UpdateDataListener<RedRelatedResource> {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Chooses the layout and the decoration, and is passed to the adapter, the helper and every
     * posted event.
     */
    public int mRelateType;
    public long mUid;
    /**
     * Zero-based page counter. It is reset to 0 on refresh, raised before each load-more event,
     * and handed to the helper with each result.
     */
    public int mPageIndex;

    public ProfileTabAdapter mProfileTabAdapter;

    /**
     * True only until the first onResume, so only the first tab-change event carries true.
     */
    public boolean mFirstVisible = true;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        receivedIntent();
        // Clearing the adapter lets the null check below tell whether restoreData already built
        // the view. Otherwise an adapter left from an earlier view would skip initView for the new
        // RecyclerView.
        mProfileTabAdapter = null;
        restoreData(savedInstanceState);
        if (mProfileTabAdapter == null) {
            initView();
        }
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void receivedIntent() {
        if (getArguments() != null) {
            mRelateType = getArguments().getInt("profile_page_type");
            mUid = getArguments().getLong("uid");
        }
    }

    private void restoreData(@Nullable Bundle savedInstanceState) {
        // A non-empty saved bundle overrides the values read from the arguments, and the bundle is
        // cleared once it has been read.
        if (savedInstanceState != null && savedInstanceState.size() > 0) {
            mRelateType = savedInstanceState.getInt("profile_relate_type");
            mUid = savedInstanceState.getLong("uid");
            ArrayList<RedRelatedResource> items = savedInstanceState
                    .getParcelableArrayList("profile_post");
            // Defaults to 0 when the key is absent.
            mPageIndex = savedInstanceState.getInt("page_index", 0);
            // The adapter must exist before the saved items can be restored into it. Building it
            // here is what makes onViewCreated skip its own initView.
            initView();
            if (mProfileTabAdapter != null) {
                RedAdapterHelper.getInstance().restoreResultNew(mProfileTabAdapter, items);
            }
            savedInstanceState.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is stored as an ArrayList under profile_post, the key restoreData reads back.
        // This needs the adapter that was built in onViewCreated.
        List<RedRelatedResource> data = mProfileTabAdapter.getData();
        // 将数据保存到状态包中
        outState.putInt("page_index", mPageIndex);
        outState.putInt("profile_relate_type", mRelateType);
        outState.putLong("uid", mUid);
        outState.putParcelableArrayList("profile_post", (ArrayList<RedRelatedResource>) data);
    }

    private void initView() {
        setBackground(R.color.color_gray_10);
        // 切换布局：类型 6 用列表，其余用网格
        if (mRelateType != Constants.RelateType.QUESTION) {
            // Every type except QUESTION uses a three-column grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), Constants.Value.SPAN_COUNT_3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            RecyclerView.ItemDecoration itemDecoration;
            if (mRelateType == Constants.RelateType.COLLECTION) {
                // COLLECTION gets 15dp of horizontal padding on the RecyclerView and the same
                // spacing between cells. The other grid types use GridItemDecoration with
                // PROFILE_INTERVAL_DP.
                int paddingSpacing = UiUtil.dipToPixels(mContext, 15.0F);
                mRecyclerView.setPadding(paddingSpacing, 0, paddingSpacing, 0);
                itemDecoration = new GridSpaceItemDecoration(3, paddingSpacing, paddingSpacing);
            } else {
                itemDecoration = new GridItemDecoration(UiUtil.dipToPixels(mContext, Constants.Value.PROFILE_INTERVAL_DP));
            }
            // Decorations accumulate on a RecyclerView. Each onViewCreated reaches initView
            // through only one path, so each new view gets a single decoration.
            mRecyclerView.addItemDecoration(itemDecoration);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
        mProfileTabAdapter = new ProfileTabAdapter(this, mRelateType);
        mRecyclerView.setAdapter(mProfileTabAdapter);
        mProfileTabAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the list scrolls
        // toward its end.
        mProfileTabAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // When the adapter holds fewer items than PAGE_SIZE, for example 0 on a fresh adapter,
        // load-more is marked as ended at once.
        if (mProfileTabAdapter.getData().size() < Constants.Value.PAGE_SIZE) {
            mProfileTabAdapter.loadMoreEnd();
        }
    }

    /**
     * Stores the type and uid under the argument keys that receivedIntent reads.
     */
    public static ProfileTabFragment newInstance(int relateType, long uid) {
        ProfileTabFragment fragment = new ProfileTabFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("profile_page_type", relateType);
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updateDataSuccess(List<RedRelatedResource> data, boolean haveRefresh) {
        // A refresh restarts paging at page 0 before the helper applies the list.
        if (haveRefresh) {
            mPageIndex = 0;
        }
        // Results that arrive while there is no adapter are dropped.
        if (mProfileTabAdapter != null) {
            ProfileAdapterHelper.getInstance().applyTo(mRelateType, mUid).updateSuccess(mProfileTabAdapter, data, mPageIndex);
        }
    }

    @Override
    public void updateDataFailure(String msg) {
        if (mProfileTabAdapter != null) {
            // The helper gets a click handler that posts the same tab-change event as onResume,
            // with true as the flag.
            ProfileAdapterHelper.getInstance().applyTo(mRelateType, mUid).updateFailure(mProfileTabAdapter,
                    view -> org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileTabChangeEvent(mRelateType, true)));
        }
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        RedLog.d("onInitData");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume. Only the first post carries true, because the flag is cleared
        // right after.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileTabChangeEvent(mRelateType, mFirstVisible));
        mFirstVisible = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Navigation follows the item's own type, not the tab's mRelateType. Items with an id of 0
        // or less open nothing.
        RedRelatedResource item = (RedRelatedResource) adapter.getItem(position);
        if (item != null) {
            int type = item.getType();
            long id = item.getId();
            if (id > 0) {
                switch (type) {
                    case Constants.RelateType.POST:
                    case Constants.RelateType.LIKED:
                        openPostDetail(item);
                        break;
                    case Constants.RelateType.WANTED:
                    case Constants.RelateType.OWNED:
                        showGoodsDetail(id);
                        break;
                    case Constants.RelateType.COLLECTION:
                        showGoodsAlbum(id);
                        break;
                    case Constants.RelateType.QUESTION:
                        showQuestionDetail(id);
                        break;
                    default:
                        break;
                }

            }

        }
    }

    //打开帖子详情
    private void openPostDetail(RedRelatedResource item) {
        long id = item.getId();
        // 注销帖子
        if (item.getStatus() == -4) {
            // 自己的主页
            if (mUid == UserUtils.getUdbId()) {
                // On the viewer's own profile, confirming the dialog casts the host to
                // HomeActivity. The like is cancelled only when that activity's current fragment
                // is a ProfileFragment.
                DialogUtils.showSimpleDialog(getActivity(), R.string.tips_canceled_account_cancel_post_like, () -> {
                    HomeActivity activity = (HomeActivity) getActivity();
                    if (activity != null) {
                        Fragment fragment = activity.getCurrentFragment();
                        if (fragment instanceof ProfileFragment) {
                            ((ProfileFragment) fragment).cancelLikePost(id);
                        }
                    }
                });
            } else {
                // On someone else's profile, only a toast is shown and nothing opens.
                ToastUtils.showToast(R.string.tips_canceled_account_can_not_see_post);
            }
        } else if (id > 0) {
            PostActivity.start(getActivity(), id);
        }
    }

    //打开商品详情
    private void showGoodsDetail(long id) {
        if (id > 0) {
            LibraryDetailActivity.start(getActivity(), id);
        }
    }

    //打开问答详情
    private void showQuestionDetail(long id) {
        // There is no id check here, since onItemClick already requires id > 0.
        QuestionDetailActivity.start(getActivity(), id);
    }

    //打开商品专辑详情
    private void showGoodsAlbum(long id) {
        if (id > 0) {
            HashMap<String, Object> map =new HashMap<>();
            // The Flutter page gets the album id in a map under the key "id".
            map.put("id",id);
            FlutterRouter.openPage("GoodsAlbumDetail",map);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is raised before posting, so the event carries the requested page. For
        // example, after page 0 the first request posts 1.
        mPageIndex += 1;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ProfileLoadMoreEvent(mRelateType, mPageIndex));
    }

    /**
     * Removes only the first item whose id matches and returns true. It returns false when no item
     * matches.
     */
    public boolean removePost(long postId) {
        List<RedRelatedResource> items = mProfileTabAdapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == postId) {
                mProfileTabAdapter.remove(i);
                return true;
            }
        }
        return false;
    }

    public List<RedRelatedResource> getData() {
        // Like removePost, this reads from the adapter built in onViewCreated.
        return mProfileTabAdapter.getData();
    }
}
