/*
 * Holds the selected media URL and type in shared static fields.
 */
package app.media;

public class MediaSelection {
    // 当前选中的媒体URL
    public static String url;
    
    // 当前媒体类型
    public static MediaType type;
}
