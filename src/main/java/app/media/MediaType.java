/*
 * Enumerates media kinds; all() returns a new array in declaration order.
 */
package app.media;

public enum MediaType {
    EMPTY,
    IMAGE,
    VIDEO;

    MediaType() {
    }

    // 获取所有枚举值
    public static MediaType[] all() {
        return new MediaType[]{EMPTY, IMAGE, VIDEO};
    }
}
