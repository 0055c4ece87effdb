package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Small replacement for a Firebase Realtime Database location (the service can't be had here):
 * a single read fetches the node's JSON and answers the listener on the main thread.
 */
public class DatabaseReference {
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call sends a new HTTP GET for the node's REST JSON. The real Firebase client
        // instead reads over its own persistent connection and local cache. A network error, a
        // non-2xx status or an unparsable body all reach onCancelled here. The real client waits
        // while offline and cancels only when the server refuses the read.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCancelled(new DatabaseError(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final DataSnapshot snapshot = new DataSnapshot(JsonParser.parseString(response.body().string()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
