/*
 * Periodically triggers two collection jobs by calling the Dispatcher handler with message codes
 * 753 and 752. start posts the data job at once and the event job 15 seconds later. Each job first
 * runs 3 seconds after it is posted, then reposts itself using its current interval. This Handler
 * is built with no arguments inside getInstance, so posted jobs run on the looper of the thread
 * that first calls getInstance.
 */
package attestation;

import android.os.Handler;
import android.os.Message;

public class CollectionScheduler extends Handler
{
    private static CollectionScheduler instance;
    private Runnable dataTask;
    private Runnable eventTask;
    private final int initialDelayMs = 3000;
    private int eventIntervalMs = 1000 * 60;
    private int dataIntervalMs = 1000 * 300;

    private CollectionScheduler() {}

    public static CollectionScheduler getInstance()
    {
        if ( instance == null )
        {
            instance = new CollectionScheduler();
        }
        return instance;
    }

    private void scheduleEventTask()
    {
        eventTask = new Runnable()
        {
            private void dispatchMessage()
            {
                Message msg = Dispatcher.getInstance().getHandler().obtainMessage();
                msg.what = 752;
                // handleMessage is called directly, so the message is processed at once on this
                // scheduler's thread instead of being queued on the Dispatcher handler's looper.
                Dispatcher.getInstance().getHandler().handleMessage(msg);
            }

            @Override
            public void run()
            {
                dispatchMessage();
                // The interval field is read on every run, so setEventInterval changes the period
                // from the next repost onward.
                postDelayed( this, eventIntervalMs );
            }
        };

        postDelayed( eventTask, initialDelayMs );
    }

    private void scheduleDataTask()
    {
        dataTask = new Runnable()
        {
            private void dispatchMessage()
            {
                Message msg = Dispatcher.getInstance().getHandler().obtainMessage();
                msg.what = 753;
                Dispatcher.getInstance().getHandler().handleMessage(msg);
            }

            @Override
            public void run()
            {
                dispatchMessage();
                postDelayed( this, dataIntervalMs );
            }
        };
        postDelayed( dataTask, initialDelayMs );
    }

    public void setDataInterval( int dataSeconds )
    {
        if ( dataSeconds < 0 )
        {
            throw new IllegalArgumentException("Data Collection Interval must be more than 0 seconds");
        }
        // Zero passes the check and makes the job repost with no delay. The product is an int, so
        // inputs above 2147483 seconds wrap around.
        dataIntervalMs = dataSeconds * 1000;
    }

    public void setEventInterval( int eventSeconds )
    {
        if ( eventSeconds < 0 )
        {
            throw new IllegalArgumentException("Event Collection Interval must be more than 0 seconds");
        }
        eventIntervalMs = eventSeconds * 1000;
    }

    public void start()
    {
        scheduleDataTask();
        // The new Handler binds to the calling thread's looper, so start must run on a thread that
        // has one. The event job first fires about 18 seconds after start.
        new Handler().postDelayed(() -> scheduleEventTask(), 15000 );
    }
}
