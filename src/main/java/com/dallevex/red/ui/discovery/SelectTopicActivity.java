/*
 * A screen that lists topic tags through the inner TagAdapter and TagViewHolder and highlights the
 * row at selectedPosition. A row click stores the position, redraws every row so the old and new
 * highlight both change, and then passes the position to selectPosition. The confirm handler only
 * asks SelectTopicPresenter to load tags. A static initializer calls StartShell.restore when the
 * class loads.
 */
package com.dallevex.red.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.red.R;
import com.dallevex.red.api.entity.discovery.TagBean;
import com.jy.base.mvp.OXBaseActivity;
import com.jy.base.mvp.Presenter;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicActivity extends OXBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.content_container)
    FrameLayout container;
    @BindView(R.id.empty_layout)
    RelativeLayout empty;
    @BindView(R.id.btn_retry)
    Button retry;

    SimpleTopicFragment topicFragment;
    TagAdapter adapter;
    /**
     * TagAdapter reads this list directly, so changes show only after the adapter is notified.
     */
    List<TagBean> tags = new ArrayList<>();
    /**
     * Index of the highlighted row: 0 highlights the first tag, and a value outside the list
     * highlights no row.
     */
    int selectedPosition = 0;

    // Class is handled by the yysec protection shell; the stub bodies below only throw.
    static {
        // Runs once, when the class is loaded and before any instance exists.
        StartShell.restore(31);
    }

    @Override
    public Presenter createPresenter() {
        return createSelectPresenter();
    }

    public SelectTopicPresenter createSelectPresenter() {
        return new SelectTopicPresenter();
    }

    final void onItemClick(View v, int pos) throws StartException {
        // selectedPosition is set before notifyDataSetChanged so the rebind colours the new row.
        selectedPosition = pos;
        adapter.notifyDataSetChanged();
        selectPosition(pos);
    }

    /**
     * v is ignored; a confirm press only calls loadTags on the presenter.
     */
    final void onConfirmClick(View v){
        ((SelectTopicPresenter) getPresenter()).loadTags();
    }

    public static void start(Context context) {
        // Starts the activity with a plain intent that carries no extras.
        context.startActivity(new Intent(context, SelectTopicActivity.class));
    }

    private void selectPosition(int pos) throws StartException {
        throw new StartException("function not found");
    }

    private void updateTag() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Catching Throwable and passing it to rethrow lets a checked StartException leave an
        // override that declares no exceptions.
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void setTags(List<TagBean> tags) throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public int getLayoutId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected int getThemeId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void refresh() throws StartException {
        throw new StartException("function not found");
    }

    @Override
    public void initView(View mainView) {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    protected int getTitleResId() {
        try {
            throw new StartException("function not found");
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception, checked or not,
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

    /**
     * Adapter over the activity's tags list and selectedPosition; onCreateViewHolder and
     * onBindViewHolder delegate to the typed create and bind methods.
     */
    class TagAdapter extends RecyclerView.Adapter {

        OnItemClickListener listener;

        public void bindTagViewHolder(@NonNull TagViewHolder holder, int position) {
            // Both branches set a colour, so a recycled row never keeps the highlight from its
            // previous position: white when selected, R.color.black_f0f0f0 otherwise.
            if(position == selectedPosition)
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.white));
            else
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.black_f0f0f0));
            holder.bind(tags.get(position));
            // The click handler keeps the position it was bound with; with a null listener, clicks
            // do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }

        @NonNull
        public TagViewHolder createTagViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_topic_simple_view, parent, false);
            return new TagViewHolder(itemView);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createTagViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindTagViewHolder((TagViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // A null tags list reports zero rows.
            return tags == null ? 0 : tags.size();
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public TagViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so bind only sets text.
            nameView = (TextView) itemView.findViewById(R.id.text);
        }

        public void bind(TagBean tag) {
            // A null entry shows as an empty row instead of throwing.
            nameView.setText(tag == null ? "" : tag.tagName);
        }
    }


    /**
     * Callback for row clicks, receiving the row view and its adapter position.
     */
    interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

}
