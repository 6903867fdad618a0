/*
 * Keeps at most one tip, one menu and one dialog popup for an activity. Each is created lazily on
 * its first show call and dropped on dismiss, so the next show builds a new one. Show calls only
 * configure a popup that is not already showing; the menu and dialog also take the shared display
 * style. The adjust methods recompute a popup's position or dim from the given inputs and apply
 * it.
 */
package ui.popup;

import android.app.Activity;
import android.view.View;

import popups.DialogPopup;
import popups.ListPopup;
import popups.TipPopup;

import player2.DisplaySize;

public class PopupManager {

    public Activity activity;
    public TipPopup tipPopup = null;
    public ListPopup menuPopup = null;
    public DialogPopup dialogPopup = null;
    public DisplaySize style = DisplaySize.Small;

    public PopupManager(Activity activity) {
        this.activity = activity;
    }

    public void dismissMenu() {
        if (menuPopup != null && menuPopup.isShowing()) {
            menuPopup.dismiss();
        }
        menuPopup = null;
    }

    /**
     * Returns the tip's position if it was showing, or -1 when there was no tip or it was hidden.
     * The field is cleared either way.
     */
    public int dismissTip() {
        int position = -1;
        if (tipPopup != null && tipPopup.isShowing()) {
            position = tipPopup.getPosition();
            tipPopup.dismiss();
        }
        tipPopup = null;
        return position;
    }

    public void dismissDialog() {
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        dialogPopup = null;
    }

    /**
     * Switches the activity used for later popups, but keeps any existing dialog built with the
     * old activity and dim amount.
     */
    public void initDialog(Activity activity, float dimAmount) {
        this.activity = activity;
        if (dialogPopup == null) {
            dialogPopup = new DialogPopup(activity, dimAmount);
        }
    }

    public boolean isDialogShowing() {
        return dialogPopup == null ? false : dialogPopup.isShowing();
    }

    public void setStyle(DisplaySize style) {
        this.style = style;
    }

    public void showMenu(View anchor, int position) {
        if (menuPopup == null) {
            menuPopup = new ListPopup(activity, position);
        }
        if (!menuPopup.isShowing()) {
            menuPopup.setStyle(style);
            menuPopup.setAnchor(anchor);
            menuPopup.setPosition(position);
        }
    }

    public void showTip(View anchor, int position) {
        if (tipPopup == null) {
            tipPopup = new TipPopup(activity, position);
        }
        if (!tipPopup.isShowing()) {
            tipPopup.setAnchor(anchor);
            tipPopup.setPosition(position);
        }
    }

    public void showDialog(View anchor, float dimAmount) {
        if (dialogPopup == null) {
            dialogPopup = new DialogPopup(activity, dimAmount);
        }
        if (!dialogPopup.isShowing()) {
            dialogPopup.setStyle(style);
            dialogPopup.setAnchor(anchor);
            dialogPopup.setDim(dimAmount);
        }
    }

    /**
     * Needs a prior showMenu, since menuPopup is used without a null check. The same holds for
     * adjustTip with showTip, and for adjustDialog with showDialog or initDialog.
     */
    public int adjustMenu(int scrollY) {
        int position = menuPopup.adjustPosition(scrollY);
        menuPopup.setPosition(position);
        return position;
    }

    public void adjustTip(long screenTop, long screenHeight, long y) {
        int position = tipPopup.adjustPosition(screenTop, screenHeight, y);
        tipPopup.setPosition(position);
    }

    public float adjustDialog(int distance) {
        float dimAmount = dialogPopup.adjustDim(distance);
        dialogPopup.setDim(dimAmount);
        return dimAmount;
    }
}
