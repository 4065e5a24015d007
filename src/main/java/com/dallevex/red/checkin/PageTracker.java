package com.dallevex.red.checkin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The check-in tracker of this version: it reports page views, clicks, comments and label taps at
 * once, and while started it ticks every TICK_MILLIS on the main thread, letting each attached
 * page's ShowEvent measure which rows show and flushing the show and play events. A page attaches
 * while it is in front (attachPage) and detaches when it leaves, which ends its show. Every event
 * carries the current trace id, which a page sets when it shows or refreshes.
 */
public final class PageTracker {

    static final long TICK_MILLIS = 1000;

    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    private final List<ShowEvent> shows = new ArrayList<>();
    private final PlayEvent plays = new PlayEvent();
    private final ClickEvent clicks = new ClickEvent();
    private String traceId = "";
    private String pageExtra;
    private Handler handler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    private PageTracker() {
    }

    /** Starts the ticks; a second call does nothing. */
    public synchronized void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    synchronized void tick() {
        for (Iterator<ShowEvent> it = shows.iterator(); it.hasNext(); ) {
            ShowEvent show = it.next();
            show.onIdle();
            if (show.flush(Event.FlushType.TICK_FLUSH)) {
                it.remove();
            }
        }
        plays.flush(Event.FlushType.TICK_FLUSH);
    }

    public synchronized String getTraceId() {
        return traceId;
    }

    public synchronized void setTraceId(String traceId) {
        this.traceId = traceId == null ? "" : traceId;
    }

    /** An extra sent with the next page views; null for none. */
    public synchronized void setPageExtra(String extra) {
        this.pageExtra = extra;
    }

    public void track(String extra) {
        setPageExtra(extra);
    }

    public synchronized void reportPageView(String cref, String pageType) {
        Event event = Event.createEvent(Event.PAGE_VIEW_PAGE_EVENT);
        event.setCref(cref);
        event.setTraceId(traceId);
        event.putParam(Event.PAGE_TYPE_KEY, pageType);
        if (pageExtra != null) {
            event.putParam(Event.EXTRA_KEY, pageExtra);
        }
        event.flush(Event.FlushType.END_FLUSH);
    }

    public void trackPage(String cref, String pageType) {
        reportPageView(cref, pageType);
    }

    public synchronized void trackTagClick(String cref, String label) {
        Event event = Event.createEvent(Event.CLICK_LIST_LABEL_EVENT);
        event.setCref(cref);
        event.setTraceId(traceId);
        event.putParam(Event.LABEL, label);
        event.flush(Event.FlushType.END_FLUSH);
    }

    /** Starts watching the page's list; a page attached again keeps its show. */
    public synchronized void attachPage(String cref, ShowHost host) {
        for (ShowEvent show : shows) {
            if (show.isHost(host)) {
                show.setCref(cref);
                show.setTraceId(traceId);
                return;
            }
        }
        ShowEvent show = new ShowEvent();
        show.eventId = Event.PAGE_VIEW_POSITION_EVENT;
        show.eventDesc = "展示";
        show.eventLabel = "展示";
        show.setHost(host);
        show.setCref(cref);
        show.setTraceId(traceId);
        shows.add(show);
    }

    /** Ends the page's show, which reports what it measured. */
    public synchronized void detachPage(String cref, ShowHost host) {
        for (Iterator<ShowEvent> it = shows.iterator(); it.hasNext(); ) {
            ShowEvent show = it.next();
            if (show.isHost(host)) {
                show.endShow();
                it.remove();
            }
        }
    }

    public synchronized void onPlayStart(String cid, String cref) {
        PlayEvent.Play play = play(cid, cref);
        play.started = System.currentTimeMillis();
        plays.startPlay(play);
    }

    public synchronized void onPlayStop(String cid, String cref) {
        PlayEvent.Play play = play(cid, cref);
        play.stopped = System.currentTimeMillis();
        plays.stopPlay(play);
    }

    private PlayEvent.Play play(String cid, String cref) {
        PlayEvent.Play play = new PlayEvent.Play();
        play.cid = cid;
        play.cref = cref;
        play.traceid = traceId;
        return play;
    }

    /** A click on a post (cid) in a page (cref), reported at once. */
    public static void trackClick(String cref, String cid) {
        synchronized (INSTANCE) {
            ClickEvent.Click click = new ClickEvent.Click();
            click.cref = cref;
            click.cid = cid;
            click.traceid = INSTANCE.traceId;
            INSTANCE.clicks.addClick(click);
        }
    }

    public static void track(String cref, String cid) {
        trackClick(cref, cid);
    }

    public static void trackPlay(String cref, String cid) {
        trackClick(cref, cid);
    }

    public static void reportComment(String cref, String cid) {
        synchronized (INSTANCE) {
            Event event = Event.createEvent(Event.CHAT_EVENT);
            event.setCref(cref);
            event.setCid(cid);
            event.setTraceId(INSTANCE.traceId);
            event.flush(Event.FlushType.END_FLUSH);
        }
    }
}
