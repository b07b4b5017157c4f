// Stand-in for the Hyphenate chat SDK's com.hyphenate.chat.EMTranslationResult (a stored translation of a message).
package com.hyphenate.chat;

public class EMTranslationResult {
    final String msgId;
    final String conversationId;
    private final String translatedText;
    private int translateCount = 1;
    private boolean showTranslation = true;

    EMTranslationResult(String msgId, String conversationId, String translatedText) {
        this.msgId = msgId;
        this.conversationId = conversationId;
        this.translatedText = translatedText;
    }

    public String translatedText() {
        return translatedText;
    }

    public int translateCount() {
        return translateCount;
    }

    public boolean showTranslation() {
        return showTranslation;
    }

    public void setShowTranslation(boolean show) {
        showTranslation = show;
    }
}
