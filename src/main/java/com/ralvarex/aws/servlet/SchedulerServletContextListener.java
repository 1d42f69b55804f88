/*
 * Starts the background jobs when the web application starts and stops them when it shuts down. On
 * startup it schedules the stored events on their timer, starts the ten-minute instance monitor,
 * and starts a cron scheduler that emails the running-instance report once a day.
 */
package com.ralvarex.aws.servlet;

import com.ralvarex.aws.util.AwsMonitor;
import com.ralvarex.aws.util.AwsUtil;
import com.ralvarex.aws.util.TimerUtil;

import it.sauronsoftware.cron4j.Scheduler;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class SchedulerServletContextListener implements ServletContextListener {

    /**
     * Static, so the scheduler created in contextInitialized is the one contextDestroyed stops.
     */
    private static Scheduler scheduler = null;
    
    public void contextInitialized(ServletContextEvent event) {
        TimerUtil.refreshTimer();
        AwsMonitor.init();
        scheduler = new Scheduler();
        // In cron4j syntax this pattern means minute 1 of hour 5, every day. The catch keeps one
        // failed email from reaching the scheduler's task thread.
        scheduler.schedule("1 5 * * *", new Runnable()
                {
                    public void run()
                    {
                        try {
                            AwsUtil.emailInstances();
                        } catch (Exception e) {e.printStackTrace();}
                    }
                });
        scheduler.start();
    }

    /**
     * Stops what contextInitialized started, so no thread outlives a stop or redeploy.
     */
    public void contextDestroyed(ServletContextEvent event) {
        scheduler.stop();
        AwsMonitor.destroy();
        TimerUtil.cancelTimer();
    }
}
