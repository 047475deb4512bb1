/*
 * Process-wide sound queue. addVoiceUnit appends raw ids, and play starts the chain only when
 * nothing is playing. Each completion releases its player and starts the next id. destory empties
 * the queue and stops the current sound.
 */
package com.sytero.driver.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.sytero.driver.component_base.util.utilcode.util.SPUtils;

import java.util.LinkedList;

/**
 * Plays queued raw sounds in turn, only while the voice setting ("isOpenMusic" in SPUtils "base")
 * is empty or "1"; with it off the queue is dropped unheard.
 */
public class VoicePlayer {
    private static VoicePlayer instance;
    private final Context context;
    private final LinkedList<Integer> queue = new LinkedList<>();
    private MediaPlayer player;

    private VoicePlayer(Context context) {
        this.context = context;
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, because the instance lives as long as the process.
            instance = new VoicePlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void addVoiceUnit(VoiceUnit unit) {
        for (int id : unit.rawIds) {
            queue.add(id);
        }
    }

    public void play() {
        String open = SPUtils.getInstance("base").getString("isOpenMusic");
        // An empty setting counts as on, so sounds play by default. Any value other than "1", for
        // example "0", clears the pending sounds.
        if (!TextUtils.isEmpty(open) && !"1".equals(open)) {
            queue.clear();
        } else if (player == null) {
            next();
        }
    }

    private void next() {
        Integer id = queue.poll();
        if (id == null) {
            return;
        }
        player = MediaPlayer.create(context, id);
        // create returns null for an id it cannot load; that id is skipped and the next one is
        // tried.
        if (player == null) {
            next();
            return;
        }
        player.setOnCompletionListener(mp -> {
            // Released before moving on, so only one player exists at a time.
            mp.release();
            player = null;
            next();
        });
        player.start();
    }

    public void destory() {
        queue.clear();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
