/*
 * Stand-in for codebutler android-websockets (a copy with HybiParser.VeryBigMessageError; not served
 * by any registry here), written from the project's caller. The socket itself is OkHttp's
 * WebSocket; this class keeps the old client's API and listener calls.
 */
package com.codebutler.android_websockets;

import org.apache.http.NameValuePair;

import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A websocket client. connect opens the socket in the background; the listener hears about it on
 * OkHttp's thread until disconnect is called.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(int code, String reason);

        void onError(Exception error);
    }

    private static final int NORMAL_CLOSURE = 1000;

    private static OkHttpClient httpClient;

    private final URI uri;
    private final Listener listener;
    private final List<? extends NameValuePair> extraHeaders;
    private volatile WebSocket webSocket;
    private volatile boolean connected;
    private volatile boolean disconnectRequested;

    public WebSocketClient(URI uri, Listener listener, List<? extends NameValuePair> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        }
        return httpClient;
    }

    public void connect() {
        if (webSocket != null) {
            return;
        }
        Request.Builder request;
        try {
            request = new Request.Builder().url(uri.toString());
        } catch (IllegalArgumentException e) {
            // the library connects on its own thread and reports an address it can't open to onError
            new Thread(() -> listener.onError(e)).start();
            return;
        }
        if (extraHeaders != null) {
            for (NameValuePair header : extraHeaders) {
                request.addHeader(header.getName(), header.getValue());
            }
        }
        webSocket = getHttpClient().newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                if (disconnectRequested) {
                    return;
                }
                connected = true;
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                if (!disconnectRequested) {
                    listener.onMessage(text);
                }
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                if (!disconnectRequested) {
                    listener.onMessage(bytes.toByteArray());
                }
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                connected = false;
                if (!disconnectRequested) {
                    listener.onDisconnect(code, reason);
                }
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                connected = false;
                if (!disconnectRequested) {
                    listener.onError(t instanceof Exception ? (Exception) t : new Exception(t));
                }
            }
        });
    }

    /**
     * Closes the socket normally. The listener is not called any more.
     */
    public void disconnect() {
        WebSocket socket = webSocket;
        if (socket != null) {
            disconnectRequested = true;
            connected = false;
            socket.close(NORMAL_CLOSURE, null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void send(String data) {
        WebSocket socket = webSocket;
        if (socket != null) {
            socket.send(data);
        }
    }
}
