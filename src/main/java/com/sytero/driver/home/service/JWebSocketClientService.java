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
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds a WebSocket to the server (base_url with ws://, path "ws?token=") while the driver is
 * logged in, and rebroadcasts each text message as "com.xch.servicecallback.content" with extra
 * "message". A start after a new login opens the socket again with the new token.
 */
public class JWebSocketClientService extends Service {
    private static final String TAG = "JWebSocketClientService";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private String socketToken;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = Api.token();
        if (TextUtils.isEmpty(token)) {
            stopSelf();
        } else if (!token.equals(socketToken)) {
            if (socket != null) {
                socket.close(1000, null);
            }
            socketToken = token;
            Request request = new Request.Builder().url(Api.baseUrl().replaceFirst("^http", "ws") + "ws?token=" + token).build();
            socket = Api.CLIENT.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    Log.e(TAG, "msg---" + text);
                    handler.post(() -> sendBroadcast(new Intent("com.xch.servicecallback.content").putExtra("message", text)));
                }
            });
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
        }
        super.onDestroy();
    }
}
