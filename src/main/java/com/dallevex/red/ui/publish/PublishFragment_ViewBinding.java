/*
 * Wires the publish screen's views into PublishFragment and later undoes the wiring. The
 * constructor finds each required view in the source view, casts it to its field type and stores
 * it on the fragment. The shape, goods and topic items and the publish button also get one of the
 * four debouncing listeners, and their views are kept here so unbind can detach them. unbind
 * clears the fragment's fields and every listener, and may be called only once.
 */
package com.dallevex.red.ui.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;
import com.dallevex.red.ui.widget.OverflowEditText;
import com.dallevex.red.ui.widget.PublishItemView;

public class PublishFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which uses null as its already-cleared marker.
	 */
	public PublishFragment target;

	/**
	 * Held only so unbind can remove the listener from this view; the three view fields below
	 * serve the same purpose.
	 */
	public View mPublishShapeView;

	public View mPublishGoodsView;

	public View mPublishTopicView;

	public View mPublishBtnView;

	/**
	 * Must run on the UI thread. A missing view or a wrong type stops the binding with an
	 * exception whose message includes the field string given.
	 */
	@UiThread
	public PublishFragment_ViewBinding(final PublishFragment target, View source) {
		this.target = target;

		View view;
		target.mAddImageRv = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'mAddImageRv'", RecyclerView.class);
		target.mPublishShapeContainer = Utils.findRequiredViewAsType(source, R.id.select_shape_container, "field 'mPublishShapeContainer'", FrameLayout.class);
		target.mPublishGoodsContainer = Utils.findRequiredViewAsType(source, R.id.select_goods_container, "field 'mPublishGoodsContainer'", FrameLayout.class);
		// Unlike findRequiredViewAsType, findRequiredView followed by castView keeps the uncast
		// view, so the listener can be set on it and the view remembered.
		view = Utils.findRequiredView(source, R.id.item_select_shape, "field 'mPublishShape' and method 'shapeClick'");
		target.mPublishShape = Utils.castView(view, R.id.item_select_shape, "field 'mPublishShape'", PublishItemView.class);
		mPublishShapeView = view;
		// Each listener gets this binding and the fragment; a tap reaches shapeClick only through
		// the aspect, as set up in PublishFragment_ViewBinding$1.
		view.setOnClickListener(new PublishFragment_ViewBinding$1(this, target));
		view = Utils.findRequiredView(source, R.id.item_select_goods, "field 'mPublishGoods' and method 'goodsClick'");
		target.mPublishGoods = Utils.castView(view, R.id.item_select_goods, "field 'mPublishGoods'", PublishItemView.class);
		mPublishGoodsView = view;
		view.setOnClickListener(new PublishFragment_ViewBinding$2(this, target));
		view = Utils.findRequiredView(source, R.id.item_select_topic, "field 'mPublishTopic' and method 'topicClick'");
		target.mPublishTopic = Utils.castView(view, R.id.item_select_topic, "field 'mPublishTopic'", PublishItemView.class);
		mPublishTopicView = view;
		view.setOnClickListener(new PublishFragment_ViewBinding$3(this, target));
		// These two views take no clicks, so only the fragment field is set.
		target.mContentEt = Utils.findRequiredViewAsType(source, R.id.publish_edit_text, "field 'mContentEt'", OverflowEditText.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mPublishBtn' and method 'publishClick'");
		target.mPublishBtn = Utils.castView(view, R.id.btn_publish, "field 'mPublishBtn'", AppCompatTextView.class);
		mPublishBtnView = view;
		view.setOnClickListener(new PublishFragment_ViewBinding$4(this, target));
	}

	@CallSuper
	@Override
	public void unbind() {
		PublishFragment target = this.target;
		// A second call fails here rather than reaching the already-nulled view fields below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAddImageRv = null;
		target.mPublishShapeContainer = null;
		target.mPublishGoodsContainer = null;
		target.mPublishShape = null;
		target.mPublishGoods = null;
		target.mPublishTopic = null;
		target.mContentEt = null;
		target.mProgressBar = null;
		target.mPublishBtn = null;

		// Removing each listener drops the view's reference to the listener and, through it, to
		// this binding and the fragment.
		mPublishShapeView.setOnClickListener(null);
		mPublishShapeView = null;
		mPublishGoodsView.setOnClickListener(null);
		mPublishGoodsView = null;
		mPublishTopicView.setOnClickListener(null);
		mPublishTopicView = null;
		mPublishBtnView.setOnClickListener(null);
		mPublishBtnView = null;
	}
}
