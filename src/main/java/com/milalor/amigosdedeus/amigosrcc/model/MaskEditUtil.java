/*
 * Returns a TextWatcher that rewrites an EditText's content after each edit, keeping only the
 * typed digits and laying them into the mask. For the mask "(##)#####-####" and the digits "119",
 * the result is "(11)9". Digits beyond the mask's last # are dropped, and a literal that comes
 * after the last filled # only appears once the next digit is typed.
 */
package com.milalor.amigosdedeus.amigosrcc.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input masks such as "(##)#####-####" or "##/##/####": each # takes the next typed digit and the
 * other characters of the mask are inserted around them.
 */
public class MaskEditUtil {

    public static TextWatcher mask(final EditText ediTxt, final String mask) {
        return new TextWatcher() {
            boolean isUpdating;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again; the flag makes that nested call return
                // at once instead of reformatting forever.
                if (isUpdating) {
                    return;
                }
                String digitos = s.toString().replaceAll("[^0-9]", "");
                StringBuilder mascara = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Stops as soon as the digits run out, so an input with no digits becomes an
                    // empty field.
                    if (i >= digitos.length()) {
                        break;
                    }
                    if (m == '#') {
                        mascara.append(digitos.charAt(i));
                        i++;
                    } else {
                        mascara.append(m);
                    }
                }
                isUpdating = true;
                ediTxt.setText(mascara.toString());
                // Puts the cursor at the end of the rebuilt text.
                ediTxt.setSelection(mascara.length());
                isUpdating = false;
            }
        };
    }
}
