/*
 * Animates the height of the selected-goods and selected-shape layouts between zero and a resource
 * dimension over 300 ms. Each switch call stores its view in a static weak reference the first
 * time, and again after clear() or garbage collection. It then runs a ValueAnimator whose updates
 * rewrite that view's layout height. For goods, expanding adds the item to the adapter before the
 * strip opens, and collapsing removes it only once the animation ends.
 */
package com.dallevex.red.ui.publish;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.red.Constants;
import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.model.RedGoods;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.ui.adapter.SelectedGoodsAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class SwitchAnimHelper {

    /**
     * In milliseconds; both animations use it.
     */
    public static final long ANIM_DURATION = 300L;

    /**
     * 选中的宝贝布局
     */
    public static WeakReference<View> sSelectedGoodsView;

    /**
     * 选中的形状布局
     */
    public static WeakReference<View> sSelectedShapesView;

    /**
     * Clears the referents but keeps the WeakReference objects, so get() then returns null and the
     * next switch call stores its new view.
     */
    public static void clear() {
        if (sSelectedShapesView != null && sSelectedShapesView.get() != null) {
            sSelectedShapesView.clear();
        }
        if (sSelectedGoodsView != null && sSelectedGoodsView.get() != null) {
            sSelectedGoodsView.clear();
        }
    }

    /**
     * Removes only the first entry whose id equals that of the given goods. With no match the list
     * is unchanged, and any later entry with the same id stays.
     */
    public static void removeGoods(SelectedGoodsAdapter adapter, RedGoods goodsId) {
        List<RedGoods> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            RedGoods goods = data.get(i);
            if (goods.getId() == goodsId.getId()) {
                adapter.remove(i);
                break;
            }
        }
    }

    /**
     * The stored view takes precedence over goodsView: while the first one is still alive, a
     * different view passed later is not animated.
     */
    public static void switchSelectedGoodsView(View goodsView, SelectedGoodsAdapter adapter, RedGoods goods, int animStatus) {
        if (sSelectedGoodsView == null || sSelectedGoodsView.get() == null) {
            sSelectedGoodsView = new WeakReference<>(goodsView);
        }
        // getDimension returns pixels as a float and the cast truncates, so 120.7 becomes 120.
        int minHeight = (int) RedApplication.getRedApplication().getApplicationContext().getResources().getDimension(R.dimen.publish_selected_goods_height);
        RedLog.d("selected goods height:" + minHeight);
        ValueAnimator valueAnimator;
        // Any status other than EXPAND animates as a collapse, but only COLLAPSE removes the goods
        // at the end.
        if (animStatus == Constants.AnimStatus.EXPAND) {
            // Added before the strip grows from 0, so the new item is already in the list while it
            // opens.
            adapter.addData(goods);
            valueAnimator = ValueAnimator.ofInt(0, minHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(minHeight, 0);
        }
        // Each frame writes the animated height and calls setLayoutParams again so the change
        // triggers a new layout; if the view was collected, the frames do nothing.
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RedLog.d("selected goods animation update:" + value);
            if (sSelectedGoodsView != null && sSelectedGoodsView.get() != null) {
                ViewGroup.LayoutParams layoutParams = sSelectedGoodsView.get().getLayoutParams();
                layoutParams.height = value;
                sSelectedGoodsView.get().setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removal waits for the end so the item stays visible while the strip shrinks.
                // onAnimationEnd also runs after a cancel, so a cancelled collapse still removes
                // the item.
                if (animStatus == Constants.AnimStatus.COLLAPSE) {
                    RedLog.d("动画执行结束，取消选中的单品");
                    removeGoods(adapter, goods);
                }

            }
        });

        if (sSelectedGoodsView != null && sSelectedGoodsView.get() != null) {
            valueAnimator.setTarget(sSelectedGoodsView.get());
        }
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }

    /**
     * Same flow as for goods but without an adapter: 0 up to the shape height on EXPAND, and back
     * down to 0 otherwise.
     */
    public static void switchSelectedShapesView(View view, int animStatus) {
        if (sSelectedShapesView == null || sSelectedShapesView.get() == null) {
            sSelectedShapesView = new WeakReference<>(view);
        }
        // For example, a 96.0 px dimension gives frames from 0 up to 96 on EXPAND over
        // ANIM_DURATION.
        int minHeight = (int) RedApplication.getRedApplication().getApplicationContext().getResources().getDimension(R.dimen.publish_selected_shape_height);
        RedLog.d("selected shapes height:" + minHeight);
        ValueAnimator valueAnimator;
        if (animStatus == Constants.AnimStatus.EXPAND) {
            valueAnimator = ValueAnimator.ofInt(0, minHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(minHeight, 0);
        }
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            RedLog.d("selected shapes animation update:" + value);
            if (sSelectedShapesView != null && sSelectedShapesView.get() != null) {
                ViewGroup.LayoutParams layoutParams = sSelectedShapesView.get().getLayoutParams();
                layoutParams.height = value;
                sSelectedShapesView.get().setLayoutParams(layoutParams);
            } else {
                // Logged on each frame once the view is gone; the animation still runs to its end.
                RedLog.d("执行动画的view已经被释放...");
            }
        });

        if (sSelectedShapesView != null && sSelectedShapesView.get() != null) {
            valueAnimator.setTarget(sSelectedShapesView.get());
        } else {
            RedLog.d("执行动画的view已经被释放, setTarget()...");
        }
        valueAnimator.setDuration(ANIM_DURATION);
        valueAnimator.start();
    }
}
