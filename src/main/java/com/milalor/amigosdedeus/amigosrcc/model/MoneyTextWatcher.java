package com.milalor.amigosdedeus.amigosrcc.model;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows the typed digits as Brazilian money, the last two being the cents: typing 2, 5, 0, 0
 * gives "R$ 25,00".
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String digitos = editable.toString().replaceAll("[^0-9]", "");
        String formatado = "";
        if (!digitos.isEmpty()) {
            BigDecimal valor = new BigDecimal(digitos).movePointLeft(2);
            // NumberFormat puts a non-breaking space after "R$"; a plain space is kept instead.
            formatado = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"))
                    .format(valor).replace('\u00a0', ' ');
        }
        if (formatado.equals(editable.toString())) {
            return;
        }
        editText.removeTextChangedListener(this);
        editText.setText(formatado);
        editText.setSelection(formatado.length());
        editText.addTextChangedListener(this);
    }
}
