/*
 * Plain Activity that, when created, shows the ucrop_view layout as its whole screen.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureBaseActivityQ extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which Activity subclasses must call.
        setContentView(R.layout.ucrop_view);
    }
}
