/*
 * A shared helper for a post list where header items come first and comment items follow. On
 * refresh it keeps the items before the first comment or empty-comment marker and appends the new
 * comments after them. On load-more it appends pages as usual.
 */
package com.dallevex.red.helper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.red.Constants;
import com.dallevex.red.model.RedPost;

import java.util.List;

public class PostAdapterHelper extends BaseAdapterHelper {

    public static  PostAdapterHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private PostAdapterHelper() {
        super();
    }

    private static class SingletonHolder {
        public static final PostAdapterHelper INSTANCE = new PostAdapterHelper();
    }

    /**
     * @param requestPage 0 刷新
     */
    @Override
    public <T> void updateSuccess(BaseQuickAdapter adapter, List<T> list, int requestPage) {
        boolean isRefresh = (requestPage == 0);

        if (isRefresh) {//刷新
            int index = -1;
            // The search starts at 1, so position 0 is never removed; the cast requires every item
            // in the adapter to be a RedPost.
            for (int i = 1; i < adapter.getData().size(); i++) {
                RedPost post = ((RedPost) adapter.getData().get(i));
                if (post.getItemType() == RedPost.ItemType.TYPE_COMMENT
                        || post.getItemType() == RedPost.ItemType.TYPE_POST_COMMENT_EMPTY) {
                    index = i;
                    break;
                }
            }
            if (index > 0) {
                //删除头部之后的所有推荐列表
                int size = adapter.getData().size();
                // Removes at the same index size minus index times, because each removal shifts
                // the rest down; e.g. size 8 and index 3 removes five items.
                for (int i = index; i < size; i++) {
                    adapter.remove(index);
                }
            }
            // An empty refresh adds one empty-comment marker, which the next refresh finds and
            // removes; loadMoreEnd(true) hides the footer's end view.
            if (list.isEmpty()) {
                RedPost empty = new RedPost(RedPost.ItemType.TYPE_POST_COMMENT_EMPTY);
                adapter.addData(empty);

                adapter.loadMoreEnd(true);
                return;
            }
        }
        // A full page is appended in either mode; a refresh never replaces the kept header items.
        if (list.size() >= Constants.Value.PAGE_SIZE) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else if (isRefresh && list.size() < Constants.Value.PAGE_SIZE) {
            //刷新
            adapter.addData(list);
            adapter.loadMoreEnd();
        } else if (!isRefresh && list.size() > 0 && list.size() < Constants.Value.PAGE_SIZE) {
            //加载更多,不够page_size
            adapter.addData(list);
            adapter.loadMoreEnd();
        } else if (!isRefresh && list.size() == 0) {
            //加载更多
            adapter.loadMoreEnd();
        }
    }

}
