package com.sytero.driver.util;

/**
 * Raw sounds to be played one after another.
 */
public class VoiceUnit {
    final int[] rawIds;

    public VoiceUnit(int[] rawIds) {
        this.rawIds = rawIds;
    }
}
