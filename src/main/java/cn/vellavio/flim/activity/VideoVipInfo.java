/*
 * Declares an empty class with no fields or methods.
 */
package cn.vellavio.flim.activity;

public class VideoVipInfo {
}
