/*
 * Stand-in for the search library's core (not in the tree, not served): told what a voice recognizer heard.
 */
package com.yahoo.mobile.client.share.search.interfaces;

public interface IVoiceRecognizerListener {
}
