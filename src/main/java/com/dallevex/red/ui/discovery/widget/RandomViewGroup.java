/*
 * Shows up to five topic items and a center view, arranged by one of five layouts chosen at random
 * when the view is built. The constructors call init, which inflates the chosen layout into this
 * group, finds the five TopicItemView children and the center view, starts the center view's
 * pulsing animation and routes every item click through one shared listener. setDataList then
 * fills and shows items in order and hides the rest, and clicks reach callers through
 * ItemClickListener and CenterClickListener once those are set. The animator is kept across
 * detach: onDetachedFromWindow ends it and onAttachedToWindow starts it again.
 */
package com.dallevex.red.ui.discovery.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;
import com.jy.base.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RandomViewGroup extends FrameLayout {

    Context context;
    CenterClickListener centerClickListener;
    ItemClickListener itemClickListener;
    List<TopicBean> topicBeans;
    /**
     * Number of item slots that setDataList resets and fills; it indexes topicItems, so it must
     * stay between 0 and 5.
     */
    int viewsCount = 5;
    /**
     * Filled by bindViews from the ids topic_item1 to topic_item5 in the inflated layout.
     */
    TopicItemView[] topicItems = new TopicItemView[5];
    View centerView;
    /**
     * Created in startAnimation and kept so that attach and detach can restart and end the same
     * animator.
     */
    ObjectAnimator animator;

    public RandomViewGroup(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RandomViewGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        topicBeans = new ArrayList<>();
        topicBeans.clear();
        View randomView = getRandomView();
        bindViews(randomView);
    }

    private View getRandomView(){
        View randomView;
        // Math.random() lies in [0,1), so the cast yields 1 to 5; for example 0.73 gives 1 + 3.65
        // = 4.65, which becomes layout 4.
        int layoutIndex = (int) (1+5*Math.random());
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (layoutIndex){
            case 1:
                // With attachToRoot true, inflate returns the root, so randomView is this group
                // and the later lookups search all of its children.
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item1,this,true);
                break;
            case 2:
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item2,this,true);
                break;
            case 3:
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item3,this,true);
                break;
            case 4:
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item4,this,true);
                break;
            case 5:
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item5,this,true);
                break;
            default:
                randomView = layoutInflater.inflate(R.layout.red_discovery_random_item1,this,true);
                break;
        }
        return randomView;
    }

    private void bindViews(View view){
        if (view != null){
            topicItems[0] = view.findViewById(R.id.topic_item1);
            topicItems[1] = view.findViewById(R.id.topic_item2);
            topicItems[2] = view.findViewById(R.id.topic_item3);
            topicItems[3] = view.findViewById(R.id.topic_item4);
            topicItems[4] = view.findViewById(R.id.topic_item5);
            // Each of the five layouts has to provide these six ids; the listener, animation and
            // click setup below rely on them being found.
            centerView = view.findViewById(R.id.center_view);
            centerView.setOnClickListener(v -> {
                if (centerClickListener != null){
                    centerClickListener.onCenterViewClick();
                }
            });
            // Starts before the view is attached; onAttachedToWindow calls start again on the same
            // animator.
            startAnimation();
            bindTopicClickListeners();
        }
    }

    private void bindTopicClickListeners(){
        // All five items share one listener, which forwards the tapped item's bean to
        // itemClickListener.
        topicItems[0].setOnTopicClickListener(clickListener);
        topicItems[1].setOnTopicClickListener(clickListener);
        topicItems[2].setOnTopicClickListener(clickListener);
        topicItems[3].setOnTopicClickListener(clickListener);
        topicItems[4].setOnTopicClickListener(clickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator != null){
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearAnimation only clears a view Animation; the property animator is ended separately
        // by stopAnimation.
        if (centerView != null){
            centerView.clearAnimation();
        }
        stopAnimation();
    }

    public void setViewsCount(int count) {
        this.viewsCount = count;
    }

    public void setDataList(List<TopicBean> list) {
        // The entries are copied into topicBeans, so later changes to the caller's list do not
        // reach this view until the next call; a null list throws from addAll.
        topicBeans.clear();
        topicBeans.addAll(list);
        //reset
        for (int i = 0; i < viewsCount; i++) {
            topicItems[i].setTopicBean(null);
            topicItems[i].setVisibility(GONE);
        }
        // With 5 or more topics, the first viewsCount are shown; with fewer, one slot is filled
        // per topic. For 3 topics, slots 0 to 2 become visible and 3 and 4 stay gone; topics
        // beyond viewsCount are ignored.
        if (topicBeans.size() >= 5) {
            //for循环获cout个数据，放入到bean里面去
            for (int i = 0; i < viewsCount; i++) {
                topicItems[i].setTopicBean(topicBeans.get(i));
                topicItems[i].setVisibility(VISIBLE);
            }
        } else {
            //获取实际大小的数据
            for (int i = 0; i < topicBeans.size(); i++) {
                topicItems[i].setTopicBean(topicBeans.get(i));
                topicItems[i].setVisibility(VISIBLE);
            }
        }
    }

    /**
     * itemClickListener is null-checked at click time, so taps before setOnItemClickListener are
     * dropped and a listener set later takes effect without rebinding.
     */
    TopicItemView.TopicClickListener clickListener = new TopicItemView.TopicClickListener() {
        @Override
        public void onTopicClick(TopicBean topicBean) {
            if (itemClickListener != null){
                itemClickListener.onItemClick(topicBean);
            }
        }
    };

    public void startAnimation(){
        // Rotation runs from -5 to 5 degrees while the scale holders move between 0.95 and 1.
        PropertyValuesHolder prv1 = PropertyValuesHolder.ofFloat("rotation",-5,5);
        PropertyValuesHolder prv2 = PropertyValuesHolder.ofFloat("scaleX",0.95f,1f);
        PropertyValuesHolder prv3 = PropertyValuesHolder.ofFloat("scaleY",0.95f,1f);
        PropertyValuesHolder prv4 = PropertyValuesHolder.ofFloat("scaleX",1f,0.95f);
        PropertyValuesHolder prv5 = PropertyValuesHolder.ofFloat("scaleY",1f,0.95f);
        animator = ObjectAnimator.ofPropertyValuesHolder(centerView,prv1,prv2,prv3,prv4,prv5);
        // Each pass takes 5000 ms; REVERSE with INFINITE repeat swings it back and forth until
        // end() is called.
        animator.setDuration(5000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void stopAnimation(){
        if (animator != null){
            // end() jumps to the final values and stops; the animator object is kept for the next
            // attach.
            animator.end();
        }
    }

    public void setCenterIcon(String centerIcon){
        // Loads the image source into centerView with the star drawable as placeholder; the cast
        // requires center_view to be an ImageView in the chosen layout.
        ImageLoader.with(context).load(centerIcon).placeholder(context.getResources().getDrawable(R.drawable.red_discovery_center_star)).into((ImageView) centerView);
    }

    public void setCenterIcon(int colorRes){
        // Same load with a resource id; any Throwable, such as a failed cast, is caught and
        // ignored.
        try{
            ImageLoader.with(context).load(colorRes).placeholder(context.getResources().getDrawable(R.drawable.red_discovery_center_star)).into((ImageView) centerView);
        }catch (Throwable throwable){

        }

    }

    public void setOnItemClickListener(ItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    public void setOnCenterViewClickListerer(CenterClickListener listener){
        this.centerClickListener = listener;
    }

    public interface CenterClickListener{
        void onCenterViewClick();
    }

    public interface ItemClickListener{
        void onItemClick(TopicBean topicBean);
    }


}
