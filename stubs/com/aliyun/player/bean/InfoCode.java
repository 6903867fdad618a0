/*
 * Stand-in for the Aliyun player SDK's InfoCode (com.aliyun.player.bean): the info events the app reads.
 * The values follow the app's own handling (1 buffered position, 2 current position).
 */
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart(0),
    BufferedPosition(1),
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
