/*
 * Two callbacks, one for confirming and one for cancelling.
 */
package cn.vellavio.flim.dialog;

public interface DialogListener {
    void onConfirm();

    void cancel();
}
