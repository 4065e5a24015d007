/*
 * Runs a search screen that switches between a panel of past keywords shown as tags and a tabbed
 * results pager. Submitting a keyword or tapping a tag moves that keyword to the front of the
 * tags, switches to the results, and asks the presenter for page 0 of the post, user, goods, store
 * and topic searches. The presenter answers through the update callbacks, and each answer is
 * forwarded as a ResponseSearchEvent on the default EventBus. Tabs ask for more pages by posting a
 * RequestSearchEvent, which is searched with the stored keyword. setPresenter must run before any
 * search, because the presenter is called without a null check.
 */
package com.dallevex.red.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.data.local.DbService;
import com.dallevex.red.data.model.UserAndCounter;
import com.dallevex.red.event.RequestSearchEvent;
import com.dallevex.red.event.ResponseSearchEvent;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.model.RedTopic;
import com.dallevex.red.ui.BaseFragment;
import com.dallevex.red.ui.BasePresenter;
import com.dallevex.red.ui.adapter.HomeFragmentAdapter;
import com.dallevex.red.ui.search.goods.SearchGoodsFragment;
import com.dallevex.red.ui.search.post.SearchPostFragment;
import com.dallevex.red.ui.search.store.SearchStoreFragment;
import com.dallevex.red.ui.search.topic.SearchTopicFragment;
import com.dallevex.red.ui.search.user.SearchUserFragment;
import com.dallevex.red.ui.widget.SearchView;
import com.dallevex.red.ui.widget.indicator.CommonIndicator;
import com.dallevex.red.utils.InputMethodUtils;
import com.dallevex.red.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment
        extends BaseFragment
        implements SearchContract.View, TagView.OnTagClickListener, SearchView.OnSearchListener {

    @BindView(R.id.search_title)
    public FrameLayout mSearchTitle;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.tag_layout)
    public TagContainerLayout mTagContainerLayout;
    @BindView(R.id.search_bar)
    public SearchView mSearchView;

    /**
     * The last submitted or tapped keyword, reused for every page request from a tab; it stays
     * null until the first search.
     */
    public String mKeyWord;
    /**
     * Reset to 0 before each new search; later page numbers come from RequestSearchEvent, not from
     * this field.
     */
    public int mPageIndex;

    public SearchContract.Presenter mSearchPresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it builds the tabs; then initTags shows the history if
        // there is any, and hideContentView makes the screen open on the history.
        initView();
        initTags();
        hideContentView();
    }

    @OnClick(R.id.btn_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.tv_clear_search_log)
    public void clearClick() {
        DbService.clearSearchLogs();
        // The container is emptied as well as the database, so the visible tags match the cleared
        // log.
        mTagContainerLayout.setTags(new ArrayList<>());
        hideSearchView();
    }


    private void initTags() {
        List<String> tags = DbService.getSearchLogs();
        // A null log and an empty log both hide the history panel.
        if (tags != null && tags.size() > 0) {
            mTagContainerLayout.setTags(tags);
            showSearchView();
        } else {
            hideSearchView();
        }

        // The click listener is registered in both branches, so tags added later by searches can
        // be tapped.
        mTagContainerLayout.setOnTagClickListener(this);
    }

    @Override
    public void onTagClick(int i, String s) {
        mKeyWord = s;
        mSearchView.setText(mKeyWord);
        mViewPager.setCurrentItem(0);
        hideSearchView();
        showContentView();
        //更新tag
        List<String> tagLists = mTagContainerLayout.getTags();
        // The reorder only runs with two or more tags, since a single tag is already first; only
        // the on-screen order changes here and nothing is written to DbService.
        if (!tagLists.isEmpty() && tagLists.size() > 1) {
            updateExistsTagPosition(mKeyWord);
        }
        mPageIndex = 0;
        doSearch(mKeyWord, mPageIndex);
    }

    @Override
    public void onTagLongClick(int i, String s) {

    }

    @Override
    public void onSelectedTagDrag(int i, String s) {

    }

    @Override
    public void onTagCrossClick(int i) {

    }

    @Override
    public void onClickSearch(String s) {
        mKeyWord = s;
        // Works for new keywords too, because updateExistsTagPosition always inserts the keyword
        // at index 0 after removing any old copy.
        updateExistsTagPosition(mKeyWord);
        //存入数据库
        DbService.saveSearchLog(mKeyWord);
        hideSearchView();
        showContentView();
        //开始搜索数据
        mPageIndex = 0;
        doSearch(mKeyWord, mPageIndex);
    }

    @Override
    public void onClearSearch() {
        // Emptying the search box returns to the history panel, and shows it even when it holds no
        // tags.
        showSearchView();
        hideContentView();
    }


    private void initView() {
        mSearchView.setOnSearchListener(this);
        mSearchView.showInputMethod();

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // If there is no activity or intent, both lists stay empty and the pager gets an adapter
        // with no pages.
        if (getActivity() != null && getActivity().getIntent() != null) {
            //页面类型为0时额外显示帖子、用户和话题
            int pageType = getActivity().getIntent().getIntExtra("page_type", Constants.SearchType.HOME);
            if (pageType == Constants.SearchType.HOME) {
                mSearchView.setHintText(R.string.search_input_hint);
                titles.add(getString(R.string.common_post));
                titles.add(getString(R.string.common_user));
                fragments.add(SearchPostFragment.newInstance(Constants.SearchTabType.POST));
                fragments.add(SearchUserFragment.newInstance(Constants.SearchTabType.USER));
            }else {
                mSearchView.setHintText(R.string.search_goods_home_hint);
            }
            titles.add(getString(R.string.common_goods));
            titles.add(getString(R.string.common_store));
            fragments.add(SearchGoodsFragment.newInstance(Constants.SearchTabType.GOODS));
            fragments.add(SearchStoreFragment.newInstance(Constants.SearchTabType.STORE));
            if (pageType == Constants.SearchType.HOME) {
                titles.add(getString(R.string.common_topic));
                fragments.add(SearchTopicFragment.newInstance(Constants.SearchTabType.TOPIC));
            }
        }

        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(
                getChildFragmentManager(), fragments, titles, 1);
        mViewPager.setAdapter(homeFragmentAdapter);
        // A limit equal to the page count keeps every tab's fragment created while it is off
        // screen; ViewPager raises a value of 0 to 1.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // The indicator gets the same titles list, so its labels line up with the pager pages by
        // index.
        CommonIndicator commonIndicator = new CommonIndicator(mMagicIndicator, mViewPager, titles);
        commonIndicator.init();

    }

    @Override
    public BasePresenter getPresenter() {
        return mSearchPresenter;
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mSearchPresenter = presenter;
    }

    private void updateExistsTagPosition(String keyword) {
        List<String> tags = mTagContainerLayout.getTags();
        // Only the first equal tag is removed before the reinsert. Example: tags [a, b, c] with
        // keyword c become [c, a, b], and keyword d gives [d, a, b, c].
        for (int i = 0; i < tags.size(); i++) {
            //如果已经有了，删除
            if (tags.get(i).equals(keyword)) {
                mTagContainerLayout.removeTag(i);
                break;
            }
        }
        mTagContainerLayout.addTag(keyword, 0);
    }


    private void showSearchView() {
        mTagContainerLayout.setVisibility(View.VISIBLE);
        mSearchTitle.setVisibility(View.VISIBLE);
    }

    private void hideSearchView() {
        mTagContainerLayout.setVisibility(View.GONE);
        mSearchTitle.setVisibility(View.GONE);
    }

    private void showContentView() {
        mMagicIndicator.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.VISIBLE);
    }

    private void hideContentView() {
        mMagicIndicator.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
    }

    /**
     * Fires the post, user, goods, store and topic searches for the same keyword and page, then
     * hides the keyboard.
     */
    private void doSearch(String keyWord, int pageIndex) {
        // All five searches are requested even when only the goods and store tabs exist, so
        // response events for absent tabs are still posted.
        mSearchPresenter.postSearch(keyWord, pageIndex);
        mSearchPresenter.userSearch(keyWord, pageIndex);
        mSearchPresenter.goodsSearch(keyWord, pageIndex);
        mSearchPresenter.storeSearch(keyWord, pageIndex);
        mSearchPresenter.topicSearch(keyWord, pageIndex);
        InputMethodUtils.hideInput(getActivity());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestSearchEvent(RequestSearchEvent event) {
        // The tab type and page index come from the requesting tab, while the keyword is this
        // fragment's mKeyWord; tab types not listed here are ignored.
        int tabType = event.getTab();
        int pageIndex = event.getPageIndex();
        switch (tabType) {
            case Constants.SearchTabType.USER:
                mSearchPresenter.userSearch(mKeyWord, pageIndex);
                break;
            case Constants.SearchTabType.POST:
                mSearchPresenter.postSearch(mKeyWord, pageIndex);
                break;
            case Constants.SearchTabType.GOODS:
                mSearchPresenter.goodsSearch(mKeyWord, pageIndex);
                break;
            case Constants.SearchTabType.STORE:
                mSearchPresenter.storeSearch(mKeyWord, pageIndex);
                break;
            case Constants.SearchTabType.TOPIC:
                mSearchPresenter.topicSearch(mKeyWord, pageIndex);
                break;
            default:
                break;
        }
    }


    @Override
    public void updatePostSuccess(List<RedPost> posts) {
        // Success events carry the result list with isSuccess true, and failure events carry null
        // with isSuccess false; a tab tells them apart by searchType.
        sendResponseEvent(posts, Constants.SearchTabType.POST, true);
    }

    @Override
    public void updatePostFailure(String message) {
        // The message is shown to the user before the failure event is posted, so the tab only has
        // to reset its own state.
        ToastUtils.showToast(message);
        sendResponseEvent(null, Constants.SearchTabType.POST, false);
    }

    @Override
    public void updateTopicSuccess(List<RedTopic> redTopics) {
        sendResponseEvent(redTopics, Constants.SearchTabType.TOPIC, true);
    }

    @Override
    public void updateTopicFailure(String message) {
        ToastUtils.showToast(message);
        sendResponseEvent(null, Constants.SearchTabType.TOPIC, false);
    }

    @Override
    public void updateUserSuccess(List<UserAndCounter> users) {
        sendResponseEvent(users, Constants.SearchTabType.USER, true);
    }

    @Override
    public void updateUserFailure(String message) {
        ToastUtils.showToast(message);
        sendResponseEvent(null, Constants.SearchTabType.USER, false);
    }

    @Override
    public void updateGoodsSuccess(List<RedGoods> goods) {
        sendResponseEvent(goods, Constants.SearchTabType.GOODS, true);
    }

    @Override
    public void updateGoodsFailure(String message) {
        sendResponseEvent(null, Constants.SearchTabType.GOODS, false);
    }

    @Override
    public void updateStoreSuccess(List<UserAndCounter> stores) {
        sendResponseEvent(stores, Constants.SearchTabType.STORE, true);
    }

    @Override
    public void updateStoreFailure(String message) {
        ToastUtils.showToast(message);
        sendResponseEvent(null, Constants.SearchTabType.STORE, false);
    }

    /**
     * The generic parameter lets posts, users, goods, stores and topics share one event type;
     * receivers cast the data list according to searchType.
     */
    private <T> void sendResponseEvent(List<T> list, int searchType, boolean isSuccess) {
        ResponseSearchEvent event = new ResponseSearchEvent();
        event.setSuccess(isSuccess);
        event.setSearchType(searchType);
        event.setDataList(list);
        // The event is posted on the default bus, so every registered subscriber to
        // ResponseSearchEvent gets each result, and tabs filter by searchType.
        EventBus.getDefault().post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks guard against views that are not bound yet. Attaching the listener here
        // and removing it in onPause limits search callbacks to the time the fragment is resumed.
        if (mSearchView != null) {
            mSearchView.setOnSearchListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSearchView != null) {
            mSearchView.removeSearchListener();
        }
    }

}
