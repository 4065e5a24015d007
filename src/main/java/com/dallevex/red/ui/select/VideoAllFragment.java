/*
 * Lists the device's videos in a status_list layout through a BaseListAdapter whose first page is
 * a MediaStore query, newest added first. Each row shows the video's display name and its length
 * in seconds. The refresh right after setup loads that page; any later page gets an empty list,
 * which ends paging. Tapping a row sets the activity's result to RESULT_OK with the video's
 * content uri and finishes the activity.
 */
package com.dallevex.red.ui.select;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.red.R;
import com.dallevex.red.ui.status.BaseListAdapter;
import com.dallevex.red.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of VideoSelectActivity: the device's videos, newest first, each with its name and length.
 * A tap hands the video's uri back to the activity's caller (RESULT_OK, the intent's data) and
 * closes the screen.
 */
public class VideoAllFragment extends Fragment {

    /**
     * One row's data: the content uri built from the media id, the display name, and the length in
     * milliseconds.
     */
    static class Video {
        Uri uri;
        String name;
        long durationMillis;
    }

    private BaseListAdapter<Video> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.status_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseListAdapter<Video>() {
            @Override
            public void loadPage(int page, PageCallback<Video> callback) {
                // All videos come as the first page.
                callback.onPageLoaded(page, page == FIRST_PAGE ? queryVideos() : new ArrayList<>());
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The length is kept in milliseconds and divided by 1000 for formatSeconds, e.g.
                // 95500 becomes 95, dropping the remainder.
                Video video = getItem(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(video.name);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(TimeFormatUtil.formatSeconds(video.durationMillis / 1000));
            }
        }.setRecyclerView(recyclerView)
                .setRefreshLayout(view.findViewById(R.id.swipe_container))
                .setOnItemClickListener((parent, itemView, position) -> pick(adapter.getItem(position)))
                .init();
        // init only sets up the list; this refresh asks for page 1 and shows the refresh circle
        // while it loads.
        adapter.refresh();
    }

    private List<Video> queryVideos() {
        List<Video> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // try-with-resources closes the cursor; a null cursor is skipped on close and stops the
        // loop below, giving an empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Video video = new Video();
                // Column indexes follow the projection order, 0 id, 1 name, 2 duration; appending
                // the id to the collection uri gives the video's content uri.
                video.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                video.name = cursor.getString(1);
                video.durationMillis = cursor.getLong(2);
                videos.add(video);
            }
        }
        return videos;
    }

    private void pick(Video video) {
        Activity activity = requireActivity();
        // The chosen video's uri goes back as the data of the result intent.
        activity.setResult(Activity.RESULT_OK, new Intent().setData(video.uri));
        activity.finish();
    }
}
