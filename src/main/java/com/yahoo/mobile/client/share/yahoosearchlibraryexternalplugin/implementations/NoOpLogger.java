/*
 * Implements ILogger so that every level, debug, error, info, verbose and warn, with or without a
 * Throwable, returns at once.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.yahoo.mobile.client.share.search.interfaces.ILogger;

/**
 * Logger that discards all messages.
 */
final class NoOpLogger implements ILogger {

    /**
     * Throwables passed to any of these methods are neither printed nor rethrown.
     */
    @Override
    public final void d(String tag, String msg) {

    }

    @Override
    public final void d(String tag, String msg, Throwable tr) {

    }

    @Override
    public final void e(String tag, String msg) {

    }

    @Override
    public final void e(String tag, String msg, Throwable tr) {

    }

    @Override
    public final void i(String tag, String msg) {

    }

    @Override
    public final void i(String tag, String msg, Throwable tr) {

    }

    @Override
    public final void v(String tag, String msg) {

    }

    @Override
    public final void v(String tag, String msg, Throwable tr) {

    }

    @Override
    public final void w(String tag, String msg) {

    }

    @Override
    public final void w(String tag, String msg, Throwable tr) {

    }


}
