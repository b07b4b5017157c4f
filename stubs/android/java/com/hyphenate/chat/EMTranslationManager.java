// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMTranslationManager. No translation service is
// configured here, so isInitialized() is false and translate() fails; stored results are kept per message id.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMTranslationManager {
    private final Map<String, EMTranslationResult> results = new ConcurrentHashMap<>();

    EMTranslationManager() {
    }

    /**
     * This is always false here, unlike the Hyphenate SDK, which reports whether translation has
     * been set up.
     */
    public boolean isInitialized() {
        return false;
    }

    public void translate(String msgId, String conversationId, String message, String languages,
                          EMValueCallBack<EMTranslationResult> callBack) {
        // Every argument is ignored and the callback always gets an error, whereas the SDK sends
        // the text to its translation service.
        callBack.onError(EMError.TRANSLATE_INVALID_PARAMS, "translation service is not initialized");
    }

    public EMTranslationResult getTranslationResult(String msgId) {
        return results.get(msgId);
    }

    public boolean isTranslationResultForMessage(String msgId) {
        return results.containsKey(msgId);
    }

    public void updateTranslationResult(EMTranslationResult result) {
        results.put(result.msgId, result);
    }

    public void removeTranslationResult(String msgId) {
        results.remove(msgId);
    }

    public void removeResultsByConversationId(String conversationId) {
        for (Iterator<EMTranslationResult> it = results.values().iterator(); it.hasNext(); ) {
            if (conversationId.equals(it.next().conversationId)) {
                it.remove();
            }
        }
    }
}
