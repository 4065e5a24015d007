package com.dallevex.red.checkin;

import androidx.recyclerview.widget.RecyclerView;

import com.yysec.shell.StartException;

/**
 * A page whose list the PageTracker watches while it is attached: which rows show and for how
 * long (ShowEvent), under the page's cref and trace id.
 */
public interface ShowHost {

    String getCref();

    String getPageType();

    String getTraceId();

    /** The watched list; null when the page has none. */
    RecyclerView getRecyclerView();

    /** The id of the post at a list position; 0 or less for a row that is no post. */
    long getTieId(int pos);

    /** Whether the row at a position plays by itself (a video or an audio post). */
    boolean canAutoPlay(int pos) throws StartException;
}
