/*
 * Header view that shows hot posts in an AdapterViewFlipper which turns to a new row every five
 * seconds. The constructor inflates the layout and binds the flipper, then attaches a
 * FlipperAdapter. No data loads until refresh() is called. A successful response hands the posts
 * to the adapter and shows the header and flipper, while an error hides only the flipper.
 */
package com.dallevex.red.ui.trend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.red.R;
import com.dallevex.red.api.ApiFactory;
import com.dallevex.red.api.entity.recommend.ApiTie;
import com.jy.base.api.ApiCallback;
import com.jy.base.api.ApiRspResult;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.util.RequestBuilder;

import java.util.List;

public class HotHeaderView extends RelativeLayout {

    @BindView(R.id.hotPostPanel)
    AdapterViewFlipper mViewFlipper;
    private FlipperAdapter flipperAdapter;
    /**
     * Used both as the request's lifecycle owner and as the adapter's activity for resources and
     * navigation.
     */
    private OXBaseActivity activity;

    public HotHeaderView(Context context, OXBaseActivity activity) {
        super(context, null);
        this.activity = activity;
        // initViews must run first, since mViewFlipper is null until ButterKnife binds it.
        initViews();
        initFlipper();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void loadHotData() {
        RequestBuilder.with(ApiFactory.getHotTies(), activity)
                      .subscribe(new ApiCallback<ApiRspResult<List<ApiTie>>>() {
                          @Override
                          public void onSuccess(ApiRspResult<List<ApiTie>> result) {
                              // Only a successful result with non-null data updates the list and
                              // shows the view; in any other case the view is left as it was.
                              if (result.isOk() && result.getData() != null) {
                                  flipperAdapter.setTies(result.getData());
                                  HotHeaderView.this.setVisibility(View.VISIBLE);
                                  setFlipperVisible(true);
                              }
                          }

                          @Override
                          public void onError(int code, String msg) {
                              // On error only the flipper is hidden; the header's own visibility
                              // is not changed.
                              super.onError(code, msg);
                              setFlipperVisible(false);
                          }
                      });

    }

    private void initFlipper() {
        mViewFlipper.setInAnimation(getContext(), R.animator.animator_in_bottom);
        mViewFlipper.setOutAnimation(getContext(), R.animator.animator_out_top);
        // The interval is in milliseconds, so each post stays shown for 5 seconds.
        mViewFlipper.setFlipInterval(5000);
        flipperAdapter = new FlipperAdapter(activity);
        mViewFlipper.setAdapter(flipperAdapter);
    }

    private void initViews() {
        View itemView =
                LayoutInflater.from(getContext()).inflate(R.layout.red_recommend_item_header_hot, this,
                        true);
        // The layout is attached to this view, so the flipper is found inside the header itself.
        ButterKnife.bind(this, itemView);

    }

    public void setFlipperVisible(boolean visible) {
        mViewFlipper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The only path that starts a hot-post request.
     */
    public void refresh() {
        loadHotData();
    }

}
