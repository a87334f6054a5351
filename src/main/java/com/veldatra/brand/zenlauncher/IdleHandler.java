/*
 * Drains an IdleRunnableQueue one task per turn, with the message and idle paths sharing one body.
 */
package com.veldatra.brand.zenlauncher;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Pair;

/**
 * Runs the first task of its queue, on a message or when the thread goes idle, then schedules
 * the next one. Created on the thread whose queue it serves.
 */
class IdleHandler extends Handler implements MessageQueue.IdleHandler {
    final IdleRunnableQueue queue;

    IdleHandler(IdleRunnableQueue queue) {
        this.queue = queue;
    }

    @Override
    public void handleMessage(Message msg) {
        Pair<Runnable, Integer> task;
        synchronized (queue.tasks) {
            // An empty queue, e.g. a leftover message, runs and schedules nothing.
            if (queue.tasks.size() == 0) {
                return;
            }
            task = queue.tasks.removeFirst();
        }
        // The task runs outside the lock, so other threads can add tasks while it executes.
        task.first.run();
        synchronized (queue.tasks) {
            queue.scheduleNextTask();
        }
    }

    @Override
    public boolean queueIdle() {
        handleMessage(null);
        // False unregisters this idle callback after one run.
        return false;
    }
}
