/*
 * Holds one shared thread pool for the process. with() lazily creates the singleton, and
 * getExecutorService lazily creates a fixed pool of twice the processor count plus one threads,
 * with a minimum of three. For example, 4 processors give 9 threads.
 */
package net.britevel.arms.database;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private ExecutorService executorService;

    private static final Object syncLock = new Object();
    private static ThreadPoolManager helper;

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager with() {

        if (helper == null) {
            synchronized (syncLock) {
                if (helper == null) {
                    helper = new ThreadPoolManager();
                }
            }
        }
        return helper;
    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            int coreNum = 2 * Runtime.getRuntime().availableProcessors() + 1;
            executorService = Executors.newFixedThreadPool(coreNum > 3 ? coreNum : 3);
        }
        return executorService;
    }
}
