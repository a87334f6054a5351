/*
 * Stand-in for the search library's core (not in the tree, not served): voice search through the device's
 * recognizer. The stand-in has no recognizer of its own: creating one fails when the device has
 * no speech recognition, as the plug-in's Factory expects.
 */
package com.yahoo.mobile.client.share.search.voice;

import android.content.Context;
import android.speech.SpeechRecognizer;

import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizer;
import com.yahoo.mobile.client.share.search.interfaces.IVoiceRecognizerListener;

public class AndroidVoiceRecognizer implements IVoiceRecognizer {

    public AndroidVoiceRecognizer(Context context, String packageName,
            IVoiceRecognizerListener listener) {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            throw new IllegalStateException("no speech recognition on this device");
        }
    }
}
