/*
 * Extends BaseLabel, adding nothing; each constructor forwards its arguments to the matching one.
 */
package app.widget;

public class Label extends BaseLabel {
    public Label() {
        super();
    }

    public Label(String label) {
        super(label);
    }

    public Label(String label, int textSize, int color) {
        super(label, textSize, color);
    }
}
