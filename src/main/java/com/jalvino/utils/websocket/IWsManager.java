/*
 * Package-private contract for managing an OkHttp WebSocket: an int status, connect and
 * disconnect, and text or binary sends that return a boolean.
 */
package com.jalvino.utils.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

interface IWsManager {

    void setCurrentStatus(int currentStatus);

    int getCurrentStatus();

    void startConnect();

    void stopConnect();

    boolean isWsConnected();

    boolean sendMessage(String msg);

    boolean sendMessage(ByteString byteString);

    WebSocket getWebSocket();
}
