/*
 * Stand-in for the carrier one-click login SDK's LoginAuthActivity (com.mobile.auth.gatewayauth): the
 * SDK's sign-in page. It shows the SIM's number masked and one confirm button; confirming hands the
 * login token to the app through PhoneNumberAuthHelper, backing out answers "user cancelled".
 * It must be declared in the app's manifest, as the SDK's own manifest would.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoginAuthActivity extends Activity {
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView number = new TextView(this);
        number.setText(mask(helper == null ? null : helper.phoneNumber()));
        layout.addView(number);
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(view -> {
            PhoneNumberAuthHelper current = PhoneNumberAuthHelper.current();
            if (current != null && !answered) {
                answered = true;
                current.onLoginConfirmed();
            }
        });
        layout.addView(confirm);
        setContentView(layout);
        if (helper != null) {
            helper.onPageShown(this);
        }
    }

    private static String mask(String number) {
        if (number == null) {
            return "";
        }
        if (number.length() < 7) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    @Override
    public void onBackPressed() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null && !answered) {
            answered = true;
            helper.onCancelled();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        PhoneNumberAuthHelper helper = PhoneNumberAuthHelper.current();
        if (helper != null) {
            helper.onPageGone(this);
        }
        super.onDestroy();
    }
}
