/*
 * Background loop that runs a task every delayMillis, 1000 ms by default, until stopped is set.
 * The task either posts a HideProgressTask to a lazily created Handler or, when postToHandler is
 * off, calls callback directly on this thread.
 */
package app.player2;

import android.os.Handler;
import android.os.SystemClock;

import lazyinit.LazyFactory;
import lazyinit.LazyValue2;
import app.viewbridge.HideProgressTask;

public final class PollingThread extends Thread {

   public boolean stopped;
   public long delayMillis;
   public boolean postToHandler;
   public PlayerComponentFactory callback;
   public final LazyValue2 handler;


   public PollingThread() {
      delayMillis = 1000L;
      postToHandler = true;
      handler = LazyFactory.create(new com.ironsource.mediationsdk.ua27_2(22));
   }


   @Override
   public void run() {
      while(!stopped) {
         if (postToHandler) {
            ((Handler)handler.getValue()).post(new HideProgressTask(this, 5));
         } else {
            PlayerComponentFactory c = callback;
            if (c != null) {
               c.invoke();
            }
         }

         // The sleep comes after each task, so setting stopped takes effect only once the current
         // sleep ends.
         SystemClock.sleep(delayMillis);
      }

   }
}
