package com.sytero.driver.home.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sytero.driver.component_base.network.Api;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds a WebSocket to the server (base_url with ws://, path "ws?token=") while the driver is
 * logged in, and rebroadcasts each text message as "com.xch.servicecallback.content" with extra
 * "message". A dropped socket is opened again after 5 s while the token is still stored.
 */
public class JWebSocketClientService extends Service {
    private static final String TAG = "JWebSocketClientService";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket socket;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (socket == null) {
            connect();
        }
        return START_STICKY;
    }

    private void connect() {
        String token = Api.token();
        if (TextUtils.isEmpty(token)) {
            stopSelf();
            return;
        }
        Request request = new Request.Builder().url(Api.baseUrl().replaceFirst("^http", "ws") + "ws?token=" + token).build();
        socket = Api.CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Log.e(TAG, "msg---" + text);
                handler.post(() -> sendBroadcast(new Intent("com.xch.servicecallback.content").putExtra("message", text)));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                retry(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.e(TAG, "socket failed: " + t);
                retry(webSocket);
            }
        });
    }

    private void retry(WebSocket dropped) {
        handler.post(() -> {
            if (socket == dropped) {
                socket = null;
                handler.postDelayed(() -> {
                    if (socket == null) {
                        connect();
                    }
                }, 5000);
            }
        });
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
        super.onDestroy();
    }
}
