/*
 * Extends NodeReadException, forwarding each constructor's label, text size and color unchanged to
 * the superclass.
 */
package app.widget;

import app.parser.NodeReadException;

public class BaseLabel extends NodeReadException {
    public BaseLabel() {
        super();
    }

    public BaseLabel(String label) {
        super(label);
    }

    public BaseLabel(String label, int textSize, int color) {
        super(label, textSize, color);
    }
}
