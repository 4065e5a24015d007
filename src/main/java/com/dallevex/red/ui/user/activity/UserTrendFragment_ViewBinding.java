/*
 * Binder for the trend fragment's single recycler view. The constructor looks the view up by id as
 * a required RecyclerView and keeps the target. unbind clears that field and the target, and
 * throws IllegalStateException if it is called again.
 */
package com.dallevex.red.ui.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.red.R;

public class UserTrendFragment_ViewBinding <T extends UserTrendFragment> implements Unbinder
{
		protected T target;
		
		
		@UiThread
		public UserTrendFragment_ViewBinding(T target, View view)
		{
				this.target = target;
				target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		}

	@Override
	@CallSuper
	public void unbind()
	{
			T target = this.target;
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			// Nulling the view first, then the target, leaves the fragment holding no released
			// view and marks the binding cleared.
			target.mRecyclerView = null;
			this.target = null;
	}
}
