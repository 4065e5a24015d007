package com.dallevex.mtp.multithreaddownload.speedlimit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Speed limits in bytes a second: one for all downloads and one per URL; a task's own limit
 * comes before the global one. 0 means no limit.
 */
public class SpeedLimitManager {

    private static final SpeedLimitManager INSTANCE = new SpeedLimitManager();

    private volatile long mGlobalSpeed;
    private final Map<String, Long> mTaskSpeeds = new ConcurrentHashMap<>();

    public static SpeedLimitManager getInstance() {
        return INSTANCE;
    }

    public void setGlobalSpeed(long maxSpeed) {
        mGlobalSpeed = Math.max(0, maxSpeed);
    }

    public void stopGlobalSpeed() {
        mGlobalSpeed = 0;
    }

    public void setTaskSpeed(String url, long maxSpeed) {
        mTaskSpeeds.put(url, Math.max(0, maxSpeed));
    }

    public void stopTaskSpeed(String url) {
        mTaskSpeeds.remove(url);
    }

    public boolean isTaskSpeedLimit(String url) {
        Long speed = url == null ? null : mTaskSpeeds.get(url);
        return speed != null && speed > 0;
    }

    public long getTaskSpeed(String url) {
        Long speed = url == null ? null : mTaskSpeeds.get(url);
        return speed == null ? 0 : speed;
    }

    /**
     * The limit that applies to the URL's download now.
     */
    public long getLimit(String url) {
        return isTaskSpeedLimit(url) ? getTaskSpeed(url) : mGlobalSpeed;
    }
}
