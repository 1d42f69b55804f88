/*
 * Keeps one timer that holds a one-shot task for each stored event that can run. refreshTimer
 * throws away the old timer and reschedules from the DAO, so it must be called again after events
 * change. cancelTimer stops the current timer.
 */
package com.ralvarex.aws.util;

import com.ralvarex.aws.dao.EventDao;
import com.ralvarex.aws.domain.Event;

import java.util.Timer;

public class TimerUtil {
    private static Timer timer;

    public static synchronized void refreshTimer() {
        if (timer == null) {
            timer = new Timer();
        } else {
            // A cancelled Timer cannot accept new tasks, so a fresh one replaces it. This also
            // drops tasks scheduled earlier, so an event is never queued twice.
            timer.cancel();
            timer = new Timer();
        }
        EventDao dao = EventDao.getInstance();
        for (Event event : dao.findAllEvents()) {
            // Events without an instance id, without a nonzero action, or without a start date are
            // skipped.
            if (event.getInstanceId() == null || "".equals(event.getInstanceId())) {
                continue;
            }
            if (event.getActionId() == null || event.getActionId() == 0) {
                continue;
            }
            if (event.getStartDate() == null) {
                continue;
            }
            System.out.println("schedule " + event);
            // Runs once at the start date. A start date already in the past runs immediately.
            timer.schedule(new EventTimerTask(event), event.getStartDate());
        }
    }

    /** Drops every scheduled event; the next refreshTimer schedules them again. */
    public static synchronized void cancelTimer() {
        timer.cancel();
    }
}
