/*
 * Wires the search fragment to an inflated view tree. The constructor looks up required views by
 * id, writes them into the fragment's fields and attaches the back and clear click listeners.
 * unbind undoes all of this and can succeed only once per binding.
 */
package com.dallevex.red.ui.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import co.lujun.androidtagview.TagContainerLayout;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.SearchView;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public View viewBackLayout;

    public View viewClear;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mTagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagContainerLayout'", TagContainerLayout.class);
        target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'mSearchTitle'", FrameLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchView'", SearchView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'backClick'");
        // Kept so unbind can detach this listener later.
        viewBackLayout = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clearClick'");
        viewClear = view;
        view.setOnClickListener(new ClearClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagContainerLayout = null;
        target.mSearchTitle = null;
        target.mViewPager = null;
        target.mSearchView = null;
        target.mMagicIndicator = null;

        // Clearing the listeners removes the view's reference to them and, through their target
        // field, to the fragment.
        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
