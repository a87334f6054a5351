/*
 * Stand-in for the search library's core (not in the tree, not served): the addresses of the search server.
 */
package com.yahoo.mobile.client.share.search.settings;

public class ServerSettings {

    private static final ServerSettings instance = new ServerSettings();

    public static ServerSettings getInstance() {
        return instance;
    }

    /** The search history address; its one %s takes the locale. */
    public String getHistoryUrlTemplate() {
        return "http://search.portal.example/history?locale=%s";
    }
}
