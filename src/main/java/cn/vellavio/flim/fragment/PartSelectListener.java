/*
 * Receives the part number chosen in PartNumFragment's episode list.
 */
package cn.vellavio.flim.fragment;

/**
 * Told by PartNumFragment which episode (part_num) was tapped.
 */
public interface PartSelectListener {
    void selectPart(int part);
}
