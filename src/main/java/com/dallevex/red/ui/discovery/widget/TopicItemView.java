/*
 * A single topic entry: an icon and a name inflated from a layout, which reports taps with its
 * current TopicBean and pulses in size while attached. The background given in XML is taken off
 * the item itself and reused as the icon image once a bean is set. setTopicBean fills or clears
 * the name, and the click handler reads topicBean at tap time, so a cleared item reports null.
 */
package com.dallevex.red.ui.discovery.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.TopicBean;

public class TopicItemView extends LinearLayout {

    ImageView iconView;
    TextView nameView;
    TopicBean topicBean;
    Context context;
    TopicClickListener clickListener;
    Drawable background;
    ObjectAnimator animator;

    public TopicItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public TopicItemView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        this.context = context;
        initView();
    }


    private void initView() {
        // getBackground returns what the superclass constructor applied from the attributes; it is
        // saved and then removed, so it appears only inside the icon.
        background = getBackground();
        setBackground(null);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the click listener below covers
        // the whole item.
        View itemLayout = layoutInflater.inflate(R.layout.red_topic_custom_view, this, true);
        iconView = itemLayout.findViewById(R.id.topic_icon);
        nameView = itemLayout.findViewById(R.id.tv_topic);
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the bean held at tap time, which is null after setTopicBean(null).
                    clickListener.onTopicClick(topicBean);
                }
            }
        });
    }

    public void setTopicBean(TopicBean topicBean) {
        if (topicBean != null) {
            this.topicBean = topicBean;
            if (background != null) {
                iconView.setImageDrawable(background);
            }
            nameView.setText(topicBean.name);
        } else {
            this.topicBean = null;
            nameView.setText("");
        }
    }

    public void startAnimation() {
        PropertyValuesHolder prv1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f), p2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f);
        // Shrinks to 80% over 5000 ms and back, repeating until stopAnimation ends it; each attach
        // builds a new animator.
        animator = ObjectAnimator.ofPropertyValuesHolder(this, prv1, p2);
        animator.setDuration(5000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    private void stopAnimation(){
        if (animator != null){
            animator.end();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    public void setOnTopicClickListener(TopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface TopicClickListener {
        void onTopicClick(TopicBean topicBean);
    }
}
