/*
 * Holds runnables tagged with integer tokens and runs them later on the looper thread that built
 * the queue. Posting into an empty list schedules the IdleHandler, as an idle callback when the
 * head task is an IdleTask and as a message otherwise. runPendingTasks drains the list and runs
 * each task outside the lock.
 */
package com.veldatra.brand.zenlauncher;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Pair;

import java.util.LinkedList;
import java.util.ListIterator;

public class IdleRunnableQueue {
    private MessageQueue messageQueue;
    private IdleHandler idleHandler;
    LinkedList<Pair<Runnable,Integer>> tasks
        = new LinkedList<Pair<Runnable,Integer>>();

    public IdleRunnableQueue() {
        messageQueue = Looper.myQueue();
        idleHandler = new IdleHandler(this);
    }

    public void runPendingTasks() {
        LinkedList<Pair<Runnable,Integer>> pends = new LinkedList<Pair<Runnable,Integer>>();
        synchronized(tasks) {
            // Copying and then clearing under the lock means tasks posted while this batch runs
            // land in a fresh list for a later pass.
            pends.addAll(tasks);
            tasks.clear();
        }
        for (Pair pair : pends) {
            ((Runnable)pair.first).run();
        }
    }

    public void removeTasksByToken(int token) {
        synchronized(tasks) {
            for (ListIterator i = tasks.listIterator(); i.hasNext();) {
                if (((Integer)((Pair)i.next()).second) == token) i.remove();
            }
        }
    }

    public void postTask(Runnable task) {
        postTaskWithToken(task,0);
    }

    public void cancel() {
        synchronized(tasks) {
            tasks.clear();
        }
    }

    public void postTaskWithToken(Runnable task, int token) {
        synchronized(tasks) {
            tasks.add(new Pair<Runnable,Integer>(task,token));
            // Only the first post into an empty list schedules; later posts rely on that pending
            // schedule.
            if (tasks.size() == 1) scheduleNextTask();
        }
    }

    void scheduleNextTask() {
        if (tasks.size() > 0) {
            // Idle tasks wait until the queue is idle, others run on the next message
            if (tasks.getFirst().first instanceof IdleTask) {
                messageQueue.addIdleHandler(idleHandler);
            } else {
                idleHandler.sendEmptyMessage(1);
            }
        }
    }
}
