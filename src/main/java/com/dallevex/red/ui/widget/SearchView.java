/*
 * Search bar that inflates its own layout and binds a text field, a search button and a clear
 * button. It reports searches and clears to a listener held through a SoftReference, so callers
 * must keep their own strong reference to it. Typing toggles the clear button. The search button,
 * or a Done, Search or Go key action, runs searchClick, which passes the current text and hides
 * the keyboard. initView sets the field's listeners, removeSearchListener removes them, and
 * setOnSearchListener restores them.
 */
package com.dallevex.red.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.red.R;
import com.dallevex.red.aop.statistics.listener.AspectTouchListener;
import com.dallevex.red.sdk.RedLog;
import com.dallevex.red.utils.InputMethodUtils;

import java.lang.ref.SoftReference;

public class SearchView extends ConstraintLayout implements TextWatcher, TextView.OnEditorActionListener {
    /**
     * The three bound views are null until ButterKnife.bind runs in onFinishInflate.
     */
    @BindView(R.id.et_search)
    public AppCompatEditText mEditText;
    @BindView(R.id.tv_search)
    public AppCompatTextView mSearchTv;

    @BindView(R.id.del_layout)
    public FrameLayout mDelBtn;

    /**
     * Soft, so this view does not keep the listener alive; each use checks both the reference and
     * its referent for null.
     */
    public SoftReference<OnSearchListener> mOnSearchListenerRef;

    /**
     * Read from the sv_hint attribute; it stays null with the single-argument constructor, so no
     * hint is applied there.
     */
    public String mHint;

    public SearchView(Context context) {
        super(context);
        inflate(context, R.layout.view_search_bar, this);
        // Built in code, the view gets no onFinishInflate from an inflater, so it is called by
        // hand to bind children and set listeners.
        onFinishInflate();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_search_bar, this);
        // This runs before the inflater calls onFinishInflate, so mHint is ready when initView
        // applies it.
        initAttrs(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.view_search_bar, this);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView);
        mHint = typedArray.getString(R.styleable.SearchView_sv_hint);
        typedArray.recycle();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come after inflate in the constructor, because it looks up the child views
        // by id.
        ButterKnife.bind(this);
        mEditText.addTextChangedListener(this);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mEditText.setOnTouchListener(new AspectTouchListener());
        if (!TextUtils.isEmpty(mHint)) {
            mEditText.setHint(mHint);
        }
        // Gaining focus, for example from mShowInputRunnable's requestFocus, opens the soft
        // keyboard.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodUtils.showInput(mEditText);
            }
        });
        mEditText.setOnEditorActionListener(this);
    }

    @OnClick(R.id.tv_search)
    public void searchClick() {
        // Without a live listener nothing happens, and the keyboard stays open.
        if (mOnSearchListenerRef != null && mOnSearchListenerRef.get() != null) {
            mOnSearchListenerRef.get().onClickSearch(mEditText.getText().toString());
            InputMethodUtils.hideInput(getContext());
        }
    }

    @OnClick(R.id.del_layout)
    public void delClick() {
        // Clearing the text hides the clear button through onTextChanged before the listener is
        // told.
        mEditText.setText(null);
        if (mOnSearchListenerRef != null && mOnSearchListenerRef.get() != null) {
            mOnSearchListenerRef.get().onClearSearch();
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RedLog.d("onTextChanged:"+s);
        // Any character shows the clear button; empty text, e.g. after delClick, hides it.
        if (s.length()>0){
            mDelBtn.setVisibility(VISIBLE);
        }else {
            mDelBtn.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListenerRef = new SoftReference<>(onSearchListener);
        // Sets again the field's listeners that removeSearchListener took away.
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void removeSearchListener() {
        if (mOnSearchListenerRef != null) {
            mOnSearchListenerRef.clear();
            // A pending delayed focus request is cancelled only when a listener was ever set.
            mEditText.removeCallbacks(mShowInputRunnable);
        }
        mEditText.setOnTouchListener(null);
        mEditText.setOnFocusChangeListener(null);
        mEditText.setOnEditorActionListener(null);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_GO:
                searchClick();
                break;
        }
        // Returning false leaves the IME action to its default handling, even after a search.
        return false;
    }

    public void setHintText(@StringRes int resId) {
        mEditText.setHint(resId);
    }

    public Runnable mShowInputRunnable = new Runnable() {
        @Override
        public void run() {
            mEditText.requestFocus();
        }
    };

    public void showInputMethod() {
        // Focus is requested 200 ms later, and the focus listener from initView then opens the
        // keyboard, unless removeSearchListener cancels it first.
        mEditText.postDelayed(mShowInputRunnable, 200);
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public interface OnSearchListener {
        void onClickSearch(String keyword);

        void onClearSearch();
    }
}
