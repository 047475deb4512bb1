package com.sytero.driver.component_base.network;

import com.google.gson.Gson;
import com.sytero.driver.R;
import com.sytero.driver.base.BaseSharedPreference;
import com.sytero.driver.component_base.base.BaseApplication;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP path: POSTs to the base URL of the app's settings (R.string.base_url) with
 * the stored token, and hands the JSON envelope {code, msg, data} to the observers on the main
 * thread.
 */
public final class Api {

    public static final Gson GSON = new Gson();
    public static final OkHttpClient CLIENT = new OkHttpClient();

    private Api() {
    }

    public static String baseUrl() {
        return BaseApplication.getAppContext().getString(R.string.base_url);
    }

    public static String token() {
        return BaseSharedPreference.init().getAccessToken();
    }

    /**
     * Form POST; params are key, value pairs. A null value is sent as "".
     */
    public static Observable<String> post(String path, String... params) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(params[i], params[i + 1] == null ? "" : params[i + 1]);
        }
        return call(body.build(), path);
    }

    public static Observable<String> upload(String path, File file) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        return call(body, path);
    }

    private static Observable<String> call(RequestBody body, String path) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(baseUrl() + path).header("token", token()).post(body).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().string();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
