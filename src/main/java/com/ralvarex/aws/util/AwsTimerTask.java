package com.ralvarex.aws.util;

import java.util.TimerTask;

class AwsTimerTask extends TimerTask {
    
    /**
     * Exceptions are caught because one escaping run() would stop the whole Timer.
     */
    public void run() {
        try {
            AwsMonitor.refresh();
            AwsMonitor.usage("2010-01-01", "2010-01-31");
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }
}
