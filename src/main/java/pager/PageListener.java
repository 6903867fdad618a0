/*
 * Three callbacks the host implements to follow a paged list; none of them returns a value to the
 * caller.
 */
package pager;

/**
 * Page events of a one-page-at-a-time layout manager: the first layout is done, a page left
 * the screen (isNext tells the scroll direction), and a page came to rest as the selected one.
 */
public interface PageListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
