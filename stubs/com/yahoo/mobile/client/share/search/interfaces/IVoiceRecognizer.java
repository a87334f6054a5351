/*
 * Stand-in for the search library's core (not in the tree, not served): a voice recognizer.
 */
package com.yahoo.mobile.client.share.search.interfaces;

public interface IVoiceRecognizer {
}
