/*
 * Tracks how long EC2 instances run and reports usage over a date range. A timer calls refresh
 * every ten minutes: it compares the live instance list from AwsUtil with the stored open
 * histories, inserting, updating or closing records through the shared DAO. usage then reloads
 * histories for a range and recomputes each one's hours and days, clipped to that range. init must
 * run before destroy, because destroy cancels the timer that init creates.
 */
package com.ralvarex.aws.util;

import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.Tag;
import com.ralvarex.aws.dao.InstanceHistoryDao;
import com.ralvarex.aws.domain.InstanceHistory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class AwsMonitor {

    private static Timer timer;

    /**
     * Obtained once when the class loads and shared by refresh and usage.
     */
    private static InstanceHistoryDao dao = InstanceHistoryDao.getInstance();

    public static void init() {
        timer = new Timer();
        // The first run comes 5 seconds after init, and later runs follow 10 minutes (600000 ms)
        // after the previous run starts, with fixed delay.
        timer.schedule(new AwsTimerTask(), 5000, 10 * 60 * 1000);
    }

    public static void destroy() {
        timer.cancel();
    }

    /**
     * Dates are parsed as yyyy-MM-dd at midnight local time. The returned histories carry
     * recomputed hours and days. Those values are set on the objects, not saved through the DAO.
     */
    public static Collection<InstanceHistory> usage(String startDateStr, String endDateStr) {
        Date startDate = null;
        Date endDate = null;
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            startDate = formatter.parse(startDateStr);
            endDate = formatter.parse(endDateStr);
        } catch (ParseException pe) {
            // ignore
        }

        System.out.println("");
        // Prints the stored hours of every open history before the range calculation, so the
        // figures come from the last refresh.
        for (InstanceHistory ih : dao.findAllRunningInstanceHistories()) {
            System.out.println(ih.getInstanceId() + " " + ih.getTag() + " " + ih.getTotalHours() + " hours, "
                    + ih.getTotalHours() / 24 + " days");
        }

        // Clamps both range ends to the present, so future dates never add hours.
        Date now = new Date();
        if (startDate.compareTo(now) > 0) {
            startDate = now;
        }
        if (endDate.compareTo(now) > 0) {
            endDate = now;
        }

        // query the db
        System.out.println("Date range: " + startDate);
        Collection<InstanceHistory> result = dao.findAllInstanceHistories(startDate, endDate);

        // For an open history that started before the range, hours run from the range start to the
        // range end. If it started inside the range, hours run from its own start. Example: range
        // 1st–3rd, instance started on the 2nd at noon, which gives 36 hours.
        for (InstanceHistory ih : result) {
            if (ih.getEndDate() == null) {
                if (ih.getStartDate().compareTo(startDate) < 0) {
                    // ih.startDate is before startDate
                    ih.setTotalHours(diff(endDate, startDate));
                } else if (ih.getStartDate().compareTo(endDate) < 0) {
                    // ih.startDate is before endDate
                    ih.setTotalHours(diff(endDate, ih.getStartDate()));
                }
            } else {
                // ih.endDate != null; instance is no longer running; hours stop at the range's end
                Date end = ih.getEndDate().compareTo(endDate) > 0 ? endDate : ih.getEndDate();

                // A closed history that ended before the range gets 0. Otherwise hours run from
                // the later of its start and the range start, to the earlier of its end and the
                // range end.
                if (ih.getEndDate().compareTo(startDate) < 0) {
                    // ih.endDate is before startDate
                    ih.setTotalHours(0);
                } else if (ih.getStartDate().compareTo(startDate) < 0) {
                    // ih.startDate precedes startDate
                    ih.setTotalHours(diff(end, startDate));
                } else {
                    // ih.startDate > startDate
                    ih.setTotalHours(diff(end, ih.getStartDate()));
                }
            }
            // Any part of a day counts as a full day: 25 hours gives ceil(1.04) = 2 days, and 0
            // hours gives 0.
            ih.setTotalDays((int) Math.ceil(ih.getTotalHours() / 24.0));

            // display instance info
            System.out.println(ih.getInstanceId() + " " + ih.getTag() + " " + ih.getTotalHours() + " hours, "
                    + ih.getTotalDays() + " days");
        }

        return result;

    }

    /**
     * Joins the instance's tags as key=value pairs separated by ", ", for example "Name=web,
     * env=prod". An instance with no tags gives an empty string.
     */
    private static String getTag(Instance instance) {
        StringBuilder sb = new StringBuilder();
        for (Tag tag : instance.getTags()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(tag.getKey() + "=" + tag.getValue());
        }
        return sb.toString();
    }

    /**
     * Hours are always measured from the EC2 launch time to now. An instance that is not running
     * and has no open history is left alone.
     */
    public static void refresh() throws Exception {

        Calendar now = Calendar.getInstance();

        Collection<InstanceHistory> histories = dao.findAllRunningInstanceHistories();

        // Indexes the open histories by instance id, so each live instance finds its record in one
        // lookup. If two open histories share an id, the later one in the list wins.
        Map<String, InstanceHistory> map = new HashMap<String, InstanceHistory>();
        for (InstanceHistory ih : histories) {
            map.put(ih.getInstanceId(), ih);
        }

        for (Instance instance : AwsUtil.getAllInstances()) {
            InstanceHistory ih = map.get(instance.getInstanceId());
            if ("running".equals(instance.getState().getName())) {

                // The first time a running instance is seen, it gets a new history whose start
                // date is its launch time.
                if (ih == null) {
                    ih = new InstanceHistory();
                    ih.setInstanceId(instance.getInstanceId());
                    ih.setStartDate(instance.getLaunchTime());
                    ih.setTotalHours(diff(now, instance.getLaunchTime()));
                    ih.setTag(getTag(instance));
                    dao.insertInstanceHistory(ih);
                } else {
                    ih.setTotalHours(diff(now, instance.getLaunchTime()));
                    ih.setTag(getTag(instance));
                    dao.updateInstanceHistory(ih);
                }
            } else {
                // inactive instance
                if (ih != null) {

                    ih.setTotalHours(diff(now, instance.getLaunchTime()));
                    ih.setTag(getTag(instance));
                    ih.setEndDate(new Date());
                    dao.updateInstanceHistory(ih);
                }
            }            
        }
    }

    /**
     * Whole hours between two dates, truncated toward zero. For example, 10:30 minus 08:00 is 9000
     * seconds, and 9000 / 3600 gives 2.
     */
    private static int diff(Date d1, Date d2) {
        return (int)(d1.getTime() /1000 - d2.getTime() / 1000) / 3600;
    }

    private static int diff(Calendar c1, Date d2) {
        Calendar d = Calendar.getInstance();
        d.setTime(d2);
        return (int)(c1.getTimeInMillis() / 1000 - d.getTimeInMillis() / 1000)/3600;
    }
}
