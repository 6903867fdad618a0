/*
 * Stand-in for the Aliyun player SDK's error codes (com.aliyun.player.bean): the two failures the
 * stand-in player can meet, an empty data source and one it cannot read.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_DATASOURCE_EMPTY(0x20010001),
    ERROR_DATASOURCE_UNREADABLE(0x20010002);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
