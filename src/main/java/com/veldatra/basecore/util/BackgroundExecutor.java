/*
 * Static entry point over a fixed thread pool created when the class loads; tasks beyond the
 * thread count wait in its queue.
 */
package com.veldatra.basecore.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the main thread on one process-wide pool of worker threads.
 */
public class BackgroundExecutor {

    private static final AtomicInteger threadCount = new AtomicInteger();

    /**
     * One more thread than cores: four cores give five workers.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors() + 1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Numbered from 1 in creation order, so threads read BackgroundExecutor-1,
                    // BackgroundExecutor-2 and so on.
                    Thread thread = new Thread(r, "BackgroundExecutor-" + threadCount.incrementAndGet());
                    // Workers never keep the process alive on their own.
                    thread.setDaemon(true);
                    return thread;
                }
            });

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
