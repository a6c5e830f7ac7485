/* Stand-in for the AndroidEventBus library (org.simple.eventbus), written for this app: the thread a
   @Subscriber method is called on (MAIN: posted to the main Looper; POST: the posting thread; ASYNC:
   a new thread). */
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
