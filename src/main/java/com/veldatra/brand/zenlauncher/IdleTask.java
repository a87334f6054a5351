package com.veldatra.brand.zenlauncher;

/**
 * Marks a task of an IdleRunnableQueue that waits until its thread is idle.
 */
interface IdleTask extends Runnable {
}
