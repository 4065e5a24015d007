/*
 * Turns feed data into RedPost view items and splices recommended "hot" posts into feed pages.
 * Conversion sizes each cover to the full screen width with RedUtils.getDefaultWidth, adds
 * two-column sizes for staggered items through calculateStaggeredParams, and rewrites image URLs
 * with StringUtils.convertUrl2Https. saveHotPost fills the shared sHotPostList queue.
 * insertHotPost drains that queue one head at a time via createHotPost, and carries the spacing
 * left at the end of a page into the next call through sLastOffset. sMaxStaggeredWidth caches the
 * column width after its first positive computation.
 */
package com.dallevex.red.utils;

import android.text.TextUtils;

import com.dallevex.red.Constants;
import com.dallevex.red.data.model.Post;
import com.dallevex.red.data.model.Resource;
import com.dallevex.red.data.model.SimplePost;
import com.dallevex.red.data.model.TipsConfiguration;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.sdk.RedLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PostUtils {

    // 记录热门推荐插入时最后一个热门推荐和在此之前的一个热门推荐的位置偏移量
    public static int sLastOffset;
    /**
     * Queue of at most five hot posts: saveHotPost replaces it, and insertHotPost removes the head
     * after each insertion.
     */
    public static List<RedPost> sHotPostList;
    public static int sMaxStaggeredWidth;  // 单个瀑布流 item 的最终宽度


    public static List<RedPost> simplePost2RedPost(List<SimplePost> posts, int itemType) {
        List<RedPost> list = new ArrayList<>();
        // Each SimplePost must have a first image, and only that image's URL is rewritten.
        for (SimplePost post : posts) {
            RedPost redPost = new RedPost(post, itemType);
            Resource img = post.getFirstImg();
            int originWidth = img.getWidth();
            int originHeight = img.getHeight();
            // 填充封面图的宽高，用于 item 填充图片过程中占位
            int[] defaultRes = RedUtils.getDefaultWidth(originWidth, originHeight);
            // With zero columns the width is the whole screen: a 1080x1440 image on a 720 px
            // screen gives 720x960.
            redPost.setCoverWidth(defaultRes[0]);
            redPost.setCoverHeight(defaultRes[1]);
            // 计算瀑布流 item 图片在双列宽度下的高度值
            if (itemType == RedPost.ItemType.TYPE_STAGGERED) {
                calculateStaggeredParams(redPost, originWidth, originHeight);
            }

            img.setUrl(StringUtils.convertUrl2Https(img.getUrl()));

            list.add(redPost);
        }
        return list;
    }

    public static List<RedPost> post2RedPost(List<Post> posts, int itemType) {
        // A null input gives an empty list rather than null.
        if (posts==null) return new ArrayList<>();
        List<RedPost> list = new ArrayList<>();
        for (Post post : posts) {
            RedPost redPost = covert2RedPost(post, itemType);
            list.add(redPost);
        }
        return list;
    }

    public static RedPost covert2RedPost(Post post, int itemType) {
        RedPost redPost = new RedPost(post, itemType);
        ArrayList<Resource> resources = post.getResources();
        // 有些通知没有 resources
        if (resources != null && !resources.isEmpty()) {
            // Only the first resource sizes the cover, but every resource URL is rewritten below.
            Resource img = resources.get(0);
            int originWidth = img.getWidth();
            int originHeight = img.getHeight();
            // 填充封面图的宽高，用于 item 填充图片过程中占位
            int[] defaultRes = RedUtils.getDefaultWidth(originWidth, originHeight);
            redPost.setCoverWidth(defaultRes[0]);
            redPost.setCoverHeight(defaultRes[1]);
            // 计算瀑布流 item 图片在双列宽度下的高度值
            if (itemType == RedPost.ItemType.TYPE_STAGGERED) {
                calculateStaggeredParams(redPost, originWidth, originHeight);
            }
            // https 转换
            for (Resource resource : resources) {
                resource.setUrl(StringUtils.convertUrl2Https(resource.getUrl()));
            }
        }
        return redPost;
    }

    /**
     * 插入热门推荐
     */
    public static void insertHotPost(List<RedPost> list) {
        // Null lists, lists under five items and an empty queue leave the list unchanged;
        // otherwise the list is modified in place.
        if (list == null) return;
        if (list.size() < 5) return;   // 至少要有5条帖子
        if (sHotPostList == null || sHotPostList.isEmpty()) return;

        int hotPostCount = 0;   // 已遍历到的热门推荐贴数目
        int postCount = 0;      // 已遍历到的普通帖子数
        int insertCount = 0;    // 已插入的热门推荐贴数目
        int offsetPos = 0;      // 上次偏移后的插入位置
        int size = list.size();
        // Only TYPE_BIG_IMAGE items count toward the every-fifth rule; other items are counted in
        // postCount so the insertion index still skips past them. Inserted hot posts are big-image
        // items themselves, and size grows, so the loop meets and counts them too.
        for (int i = 0; i < size; i++) {
            int itemType = list.get(i).getItemType();
            if (itemType == RedPost.ItemType.TYPE_BIG_IMAGE) {
                if (hotPostCount != 0) {
                    int nextCount = hotPostCount + 1;
                    // With sLastOffset 0 and only big-image items, the fifth item gives nextCount
                    // 5 and pos 5, so the hot post lands right after the first five items.
                    if ((nextCount + sLastOffset) % 5 == 0) {// 第5的倍数，插入新的热门推荐
                        // 计算下一个插入位置
                        int pos = nextCount + insertCount + postCount + offsetPos;
                        // A carried offset shapes only the first insertion of this call; it is
                        // then cleared and that position is kept in offsetPos.
                        if (sLastOffset != 0) {
                            sLastOffset = 0;
                            offsetPos = pos;
                        }
                        // A pos equal to size still inserts, appending at the end; anything beyond
                        // that ends the pass.
                        if (sHotPostList.size() <= 0 || size < pos) {
                            RedLog.d("loop end 1");
                            return;
                        }
                        list.add(pos, createHotPost());
                        sHotPostList.remove(0);
                        size++;
                        insertCount++;
                        // Counts the items after the new hot post. A page of 8 big-image items
                        // gives 9 - 1 - 5 = 3, which is kept, so the next page's first insertion
                        // comes after 5 - 3 = 2 items.
                        int lastOffset = size - 1 - pos;
                        if (lastOffset < 5) {   // 不足5条时记录偏移量，为下一次插入热门推荐贴做好准备
                            sLastOffset = lastOffset;
                            return;
                        }
                    }
                }
                if(sHotPostList.size() == 0 || hotPostCount >= size) {
                    RedLog.d("loop end 2");
                    return;
                }
                hotPostCount++;
            } else {
                postCount++;
            }
        }
    }

    @NotNull
    public static RedPost tips2RedPost(ArrayList<TipsConfiguration> tips) {
        return new RedPost(tips, RedPost.ItemType.TYPE_TIPS);
    }

    public static void saveHotPost(List<RedPost> hotPostList) {
        if (sHotPostList == null) {
            sHotPostList = new ArrayList<>();
        }
        // Fewer than five posts leave the previous queue untouched, and more than five keep only
        // the first five.
        if (hotPostList != null && hotPostList.size() >= 5) {
            sHotPostList.clear();
            sHotPostList.addAll(hotPostList.subList(0, 5));
        }
    }

    /**
     * Returns, in list order, the posts whose id is absent from set and occurs once in list. Each
     * id in set starts at 1 and each occurrence adds 1, so only a count of exactly 1 survives. For
     * set {1, 2} and list ids [2, 3, 3, 4] the counts are 1, 2, 2, 1, so only the post with id 4
     * is returned.
     */
    public static List<Post> getDiff(List<Post> list, Set<Long> set) {
        Map<Long, Integer> idCount = new HashMap<>();
        Set<Long> noExistID = new HashSet<>();
        for (Long id : set) {
            idCount.put(id, 1);
        }

        for (Post post : list) {
            Integer count = idCount.get(post.getId());
            if (count != null) {
                idCount.put(post.getId(), count + 1);
            } else {
                idCount.put(post.getId(), 1);
            }
        }
        for(Map.Entry<Long,Integer> entry : idCount.entrySet()) {
            if(entry.getValue() == 1) {
                noExistID.add(entry.getKey());
            }
        }
        List<Post> diff = new ArrayList<>();
        if(noExistID.size() >0 ) {
            for (Post post : list) {
                for (long id: noExistID) {
                    if (post.getId() == id) {
                        diff.add(post);
                    }
                }
            }
        }
        return diff;
    }

    public static Post simplePost2Post(SimplePost simplePost) {
        Post post = new Post();
        post.setId(simplePost.getId());
        post.setUserBase(simplePost.getUserBase());
        // The numeric timestamp is stored as text in timeTip.
        post.setTimeTip(String.valueOf(simplePost.getPostTimestamp()));
        post.setContent(simplePost.getContent());
        post.setLayoutType(simplePost.getLayoutType());
        ArrayList<Resource> resources = new ArrayList<>();
        // The resulting Post carries only the first image as its resources.
        resources.add(simplePost.getFirstImg());
        post.setResources(resources);
        post.setPostCounter(simplePost.getPostCounter());
        post.setIsLiked(simplePost.getIsLiked());
        return post;
    }

    public static void calculateStaggeredParams(RedPost redPost, int originWidth, int originHeight) {
        String ratio = UiUtil.getResolutionType(originWidth, originHeight);    // 宽高比
        int width = getStaggeredImgWidth();
        // The original size is scaled to the column width: width 522 for a 1000x1500 image gives
        // round(1500 × 0.522) = 783.
        int height = getStaggeredImgHeight(width, originWidth, originHeight);
        if (TextUtils.isEmpty(ratio) || height == 0) {   // 获取不到宽高比，设置为方图
            height = width;
        }
        redPost.setAspectRatio(ratio);
        redPost.setStaggeredWidth(width);
        redPost.setStaggeredHeight(height);
        RedLog.d("staggered original img width:" + originWidth + ", original height:" + originHeight + ", ratio:" + ratio);
        RedLog.d("staggered img width:" + width + ", height:" + height);
    }

    public static int getStaggeredImgWidth() {
        // Computed only while no positive width is cached. The dp sum of twice STAGGERED_MARGIN
        // plus STAGGERED_INTERVAL is converted to pixels and taken from the screen width before
        // halving.
        if (sMaxStaggeredWidth <= 0) {
            sMaxStaggeredWidth = RedUtils.getTwoItemWidth(UiUtil.dipToPixels(Constants.Value.STAGGERED_MARGIN * 2
                    + Constants.Value.STAGGERED_INTERVAL));
            RedLog.w("计算瀑布流图片适配屏幕宽度的最大宽度：" + sMaxStaggeredWidth);

        } else {
            RedLog.d("已 cached 瀑布流宽度，无需计算：" + sMaxStaggeredWidth);
        }
        return sMaxStaggeredWidth;
    }

    public static int getStaggeredImgHeight(int width, int originWidth, int originHeight) {
        float ratio = (float)width / (float)originWidth;
        return Math.round((float)originHeight * ratio);
    }

    @NotNull
    public static RedPost createHotPost() {
        // Reads the head without removing it, so the queue must be non-empty; insertHotPost
        // removes it after inserting. The object itself is marked hot and given the big-image
        // type.
        RedPost hotPost = sHotPostList.get(0);
        hotPost.setHot(true);
        hotPost.setItemType(RedPost.ItemType.TYPE_BIG_IMAGE);
        return hotPost;
    }
}
