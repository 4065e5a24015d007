/*
 * Shows post text cut to a set number of lines, ending with an ellipsis and a tappable more-text,
 * and optionally led by a tappable topic tag that opens TopicActivity and passes stats data.
 * setSuperText is the entry point: it prepends the topic tag, then updateText measures the text
 * with a StaticLayout at screen width minus 40 dp. When the text exceeds mMaxLines, updateText
 * cuts it and builds SimpleText spans. Topic id, topic name, post id, fragment and post must be
 * set before setSuperText, as they are read only then. LocalLinkMovementMethod sets mLinkHit so
 * the view consumes only touches that land on a link.
 */
package com.dallevex.red.ui.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.dallevex.red.R;
import com.dallevex.red.RedApplication;
import com.dallevex.red.model.RedPost;
import com.dallevex.red.ui.home.follow.FollowTabFragment;
import com.dallevex.red.ui.home.recommend.RecommendTabFragment;
import com.dallevex.red.ui.topic.TopicActivity;
import com.dallevex.red.data.statistics.listener.AspectTextClickListener;
import com.dallevex.red.utils.StringUtils;
import com.dallevex.red.utils.UiUtil;
import com.jaychang.st.SimpleText;

import java.util.HashMap;
import java.util.Map;

public class ExpandedTextView extends AppCompatTextView {

    /**
     * Used when the MAX_LINES attribute is absent.
     */
    public static final int DEFAULT_MAX_LINES = 5;

    public String mExpandedText;
    public String mCollapseText;

    /**
     * Number of lines kept before truncation; initAttr rejects values below 1.
     */
    public int mMaxLines;

    /**
     * Full text followed by the collapse text; clicking that tail sets the truncated text back.
     */
    public SimpleText mCollapseSimpleText;
    /**
     * Truncated text with an ellipsis and a more-text tail; clicking the tail swaps in
     * mCollapseSimpleText when both click flags are on.
     */
    public SimpleText mExpandedSimpleText;

    /**
     * Both colors hold color resource ids from getResourceId, not resolved color values.
     */
    public int mExpandedTextColor;
    public int mCollapseTextColor;

    public boolean mExpandable;
    public boolean mEnableExpandedClick;
    public boolean mEnableCollapseClick;

    /**
     * A topic is shown only when this id is above zero and mTopicName is non-empty.
     */
    public long mTopicId;
    public String mTopicName;
    public String mTopicFullName;

    public RedPost mRedPost;
    public Fragment mFragment;

    public long mPostId;

    public ExpandedTextView(Context context) {
        super(context);
        initAttr(context, null);
    }

    public ExpandedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public ExpandedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Built only when none is cached. updateText clears the cache for each new text.
     */
    private void createCollapseText(String originText) {
        if (mCollapseSimpleText == null) {
            // Spans the last occurrence of mCollapseText; its click restores mExpandedSimpleText,
            // which updateText builds right after this call.
            mCollapseSimpleText = SimpleText.of(originText)
                    .selectLast(mCollapseText)
                    .setForegroundColor(mCollapseTextColor)
                    .setLinkColor(R.color.color_blue)
                    .applyClickListener(this, (text, range, data) ->{
                        setText(mExpandedSimpleText);
                    });
        }
    }

    /**
     * Spans the last occurrence of expandedText and stores the result in mExpandedSimpleText. The
     * listener is attached only when mEnableExpandedClick is set, and its swap runs only when
     * mEnableCollapseClick is also set, since only then does updateText build mCollapseSimpleText.
     */
    private SimpleText createExpandedText(SimpleText simpleText, String expandedText) {
        mExpandedSimpleText = simpleText
                .selectLast(expandedText)
                .setForegroundColor(mExpandedTextColor) //展开文字颜色
                .setLinkColor(R.color.color_gray);

        if (mEnableExpandedClick) {
            mExpandedSimpleText.applyClickListener(this, (text, range, data) -> {
                if (mEnableCollapseClick) {
                    setText(mCollapseSimpleText);
                }
            });
        }

        return mExpandedSimpleText;
    }

    /**
     * Measures line breaks off-screen at screen width minus 40 dp rather than the view's own
     * width, so the result does not depend on the view having been laid out; on a 1080 px screen
     * where 40 dp converts to 120 px, lines wrap at 960 px.
     */
    private StaticLayout createStaticLayout(String originText) {
        Context context = getContext();
        TextPaint textPaint = getPaint();
        int desiredWidth = context.getResources().getDisplayMetrics().widthPixels - UiUtil.dipToPixels(context, 40);

        // Spacing multiplier 1.0, extra spacing 0 and no font padding.
        return new StaticLayout(originText, textPaint, desiredWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
    }

    /**
     * Adds the topic span first, then the more-text span on the same SimpleText; with an empty
     * expandedText only the topic span is added.
     */
    private SimpleText createTopicAndExpandedText(String topicFullName, String expandedText, String originText) {
        SimpleText simpleText = createTopicText(topicFullName, originText);
        if (!TextUtils.isEmpty(expandedText)) {
            createExpandedText(simpleText, expandedText);
        }
        return simpleText;
    }

    private SimpleText createTopicText(String topicFullName, String originText) {
        // Stats payload for the topic click: post and topic ids always, plus a feed-specific key
        // that depends on which tab fragment hosts the view.
        Map<String, String> ext = new HashMap<>();
        ext.put("postid", String.valueOf(mPostId));
        ext.put("topicid", String.valueOf(mTopicId));
        if (mFragment instanceof FollowTabFragment && mRedPost != null) {
            // Follow tab: "behavior" for hot posts, else "follow".
            ext.put("source_type", mRedPost.isHot() ? "behavior" : "follow");
        }
        if (mFragment instanceof RecommendTabFragment && mRedPost != null) {
            // Recommend tab: "hot" when the recommend type is 2, else "normal".
            ext.put("recommend_type", mRedPost.getPost().getRecommendType() == 2 ? "hot" : "normal");
        }

        // selectFirst hits the topic tag that setSuperText placed at the start, so a later copy of
        // the same tag in the body stays plain.
        return SimpleText.of(originText)
                .selectFirst(topicFullName)
                .setForegroundColor(R.color.color_blue_5)
                .setLinkColor(R.color.color_blue) //话题颜色
                .applyClickListener(this, new AspectTextClickListener(this,
                        getContext(), StringUtils.map2String(ext)) {
                    @Override
                    public void onClick(View view, Context context, String data) {
                        TopicActivity.start(ExpandedTextView.this.getContext(), mTopicId);
                    }
                });
    }

    /**
     * Reads the styled attributes with fallbacks: string resources for empty texts,
     * DEFAULT_MAX_LINES, a gray color resource, expandable on and both click flags off.
     */
    @SuppressLint("ResourceAsColor")
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandedTextView);
        mExpandedText = typedArray.getString(R.styleable.ExpandedTextView_EXPANDED_TEXT);
        if (TextUtils.isEmpty(mExpandedText)) {
            mExpandedText = RedApplication.getRedApplication().getString(R.string.post_show_more_text);
        }
        mCollapseText = typedArray.getString(R.styleable.ExpandedTextView_COLLAPSE_TEXT);
        if (TextUtils.isEmpty(mCollapseText)) {
            mCollapseText = RedApplication.getRedApplication().getString(R.string.post_collapse_text);
        }
        mMaxLines = typedArray.getInt(R.styleable.ExpandedTextView_MAX_LINES, DEFAULT_MAX_LINES);
        // A max-lines value of 0 or less throws during inflation.
        if (mMaxLines < 1) {
            throw new RuntimeException("maxLines must not less than 1");
        }
        mExpandedTextColor = typedArray.getResourceId(R.styleable.ExpandedTextView_EXPANDED_TEXT_COLOR, R.color.color_gray_11);
        mCollapseTextColor = typedArray.getResourceId(R.styleable.ExpandedTextView_COLLAPSE_TEXT_COLOR, R.color.color_gray_11);

        mExpandable = typedArray.getBoolean(R.styleable.ExpandedTextView_expandable, true);
        mEnableExpandedClick = typedArray.getBoolean(R.styleable.ExpandedTextView_enable_expanded_text_click, false);
        mEnableCollapseClick = typedArray.getBoolean(R.styleable.ExpandedTextView_enable_collapse_text_click, false);

        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle();
    }

    private boolean isExistsTopic() {
        return mTopicId > 0 && !TextUtils.isEmpty(mTopicName);
    }

    /**
     * Shows the text without truncation; the movement method is set only in the topic case,
     * because only then are there spans to click.
     */
    private void setTopicTextIfExists(String originText) {
        if (isExistsTopic()) {
            setText(createTopicText(mTopicFullName, originText));
            setMovementMethod(LocalLinkMovementMethod.getInstance());
        } else {
            setText(originText);
        }
    }

    /**
     * The text must be a String, as the cast below requires; setSuperText always passes one.
     */
    private void updateText(CharSequence text) {
        String originText = (String) text;
        StaticLayout staticLayout = createStaticLayout(originText);
        int lineCount = staticLayout.getLineCount();
        // Non-expandable views are still measured above but never truncated.
        if (!mExpandable) {
            setTopicTextIfExists(originText);
            return;
        }
        // With mMaxLines 5, a text of exactly 5 lines is shown whole, while 6 lines get cut.
        if (lineCount <= mMaxLines) {
            setTopicTextIfExists(originText);
            return;
        }
        if (mEnableCollapseClick) {
            // Cleared first because createCollapseText builds only when the cache is null, so a
            // text from an earlier post would otherwise be kept.
            mCollapseSimpleText = null;
            createCollapseText(originText + mCollapseText);
        }
        // getLineStart takes a 0-based line index, so with mMaxLines 5 this is the first character
        // of the sixth line and showText keeps exactly the first five lines.
        int originLeft = staticLayout.getLineStart(mMaxLines);
        String showText = originText.substring(0, originLeft);
        setText(showText);
        String ellipsize = getContext().getString(R.string.post_text_ellipsize_end);
        StringBuilder sb = new StringBuilder();
        sb.append(showText).append(ellipsize).append(mExpandedText);
        SimpleText simpleText = isExistsTopic() ? createTopicAndExpandedText(mTopicFullName, mExpandedText, sb.toString()) :
                createExpandedText(SimpleText.of(sb), mExpandedText);
        setText(simpleText);
        // Lets the spans receive clicks and drives the mLinkHit handling below.
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    public long getPostId() {
        return mPostId;
    }

    public void setExpandable(boolean expandable) {
        mExpandable = expandable;
    }

    public void setFragmentAndRedPost(Fragment fragment, RedPost redPost) {
        mFragment = fragment;
        mRedPost = redPost;
    }

    public void setPostId(long postId) {
        this.mPostId = postId;
    }

    /**
     * Prepends mTopicFullName via a format resource when a topic exists, then runs the truncation
     * logic; topic id and name must be set first.
     */
    public void setSuperText(CharSequence text) {
        String originText = (String) text;
        if (isExistsTopic()) {
            originText = getContext().getString(R.string.topic_name_add_blank, mTopicFullName, originText);
        }
        setText(originText);
        updateText(originText);
    }

    public void setTopicId(long topicId) {
        mTopicId = topicId;
    }

    public void setTopicName(String topicName) {
        mTopicName = topicName;
        // The full topic tag is formatted here, so setTopicName must run before setSuperText for
        // the tag to appear.
        mTopicFullName = getContext().getString(R.string.topic_prefix_suffix, topicName);
    }

    /**
     * Reset at the start of each touch and set by LocalLinkMovementMethod when the touch lands on
     * a ClickableSpan.
     */
    public boolean mLinkHit;
    /**
     * When true, touches off a link return false so they pass on to parent views.
     */
    public boolean mDontConsumeNonUrlClicks = true;

    /**
     * LinkMovementMethod that handles taps on ClickableSpans itself and reports taps elsewhere as
     * unhandled.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        public static LocalLinkMovementMethod sInstance;

        /**
         * Created lazily on first call and then shared by every view that calls getInstance.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Converts the touch point into layout coordinates: subtract padding, add scroll
                // offset.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // The zero-width query returns the spans covering the touched character offset.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // The click fires on ACTION_UP; ACTION_DOWN only selects the span's range
                        // for highlighting.
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0])
                        );
                    }

                    // The instance can serve any TextView, so the flag is set only on
                    // ExpandedTextView.
                    if(widget instanceof ExpandedTextView){
                        ((ExpandedTextView) widget).mLinkHit = true;
                    }

                    return true;
                } else {
                    // Off a link, Touch still gets the event for scrolling, but false is returned
                    // so the tap is not consumed.
                    Selection.removeSelection(buffer);
                    Touch.onTouchEvent(widget, buffer, event);
                    return false;
                }
            }

            // Moves and other actions go straight to Touch for scrolling.
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared before super runs so a hit from an earlier touch cannot carry over; super
        // reaches the movement method, which may set it.
        mLinkHit = false;

        boolean res = super.onTouchEvent(event);

        if (mDontConsumeNonUrlClicks)
            return mLinkHit;
        return res;
    }
}
