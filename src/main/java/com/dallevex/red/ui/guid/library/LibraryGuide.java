/*
 * Runs a two-step guide over the given views: a LibraryComponent bubble first, then a
 * StandardComponent showing the search-goods-store string.
 */
package com.dallevex.red.ui.guid.library;

import android.content.Context;
import android.view.View;

import com.dallevex.red.R;
import com.dallevex.red.ui.guid.RedComponent;
import com.dallevex.red.ui.guid.StandardComponent;
import com.dallevex.red.ui.guid.TwiceGuide;

public class LibraryGuide extends TwiceGuide{

    public LibraryGuide(Context context, View guideView, View relateView) {
        super(context, guideView, relateView);
    }

    @Override
    public RedComponent getFirstComponent() {
        return new LibraryComponent();
    }

    @Override
    public RedComponent getNextComponent() {
        // The string is read from mContext each time the next component is requested, not when the
        // guide is built.
        return new StandardComponent(mContext.getString(R.string.guide_library_search_goods_store));
    }
}
