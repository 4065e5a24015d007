package com.dallevex.red.statistics;

/**
 * The pages of this version report a named event (a tab shown, a list opened) through the app's
 * statistics reporter (com.dallevex.statistics), with the event's name as its label.
 */
public final class StatisticsReporter {

    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    private StatisticsReporter() {
    }

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String eventId) {
        com.dallevex.statistics.StatisticsReporter.report(eventId, eventId, eventId, null, null);
    }

    public void reportEvent(String eventId) {
        report(eventId);
    }

    public void onEvent(String eventId) {
        report(eventId);
    }
}
