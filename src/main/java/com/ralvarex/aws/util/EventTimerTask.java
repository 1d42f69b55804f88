/*
 * Timer task that runs one stored event's action on its EC2 instance when the event's time
 * arrives.
 */
package com.ralvarex.aws.util;

import com.ralvarex.aws.domain.Event;

import java.util.TimerTask;

class EventTimerTask extends TimerTask {
    
    Event   event;

    EventTimerTask(Event event) {
        this.event = event;
    }

    public void run() {
        try {
            System.out.println("execute event " + event);
            // Action 1 starts the instance, 2 stops it, and 3 terminates it. Any other id does
            // nothing.
            switch (event.getActionId()) {
            case 1: 
                AwsUtil.startInstance(event.getInstanceId());
                break;
            case 2: 
                AwsUtil.stopInstance(event.getInstanceId());
                break;
            case 3: 
                AwsUtil.terminateInstance(event.getInstanceId());
                break;
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }
}
