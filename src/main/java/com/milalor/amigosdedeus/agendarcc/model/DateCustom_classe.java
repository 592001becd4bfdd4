package com.milalor.amigosdedeus.agendarcc.model;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers that pass dates around as "dd/MM/yyyy" strings.
 */
public class DateCustom_classe {

    /**
     * Two-digit part that horaCod() pads; MilAmigosFormActivity sets it right before each call.
     */
    public static String hora;

    public static String dataAtual(){

        // Uses the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date data = new Date();
        String dataString = simpleDateFormat.format(data);
        Log.i("MES","data atual new: " + data);

        return dataString;
    }

    /**
     * Turns "dd/MM/yyyy" into "MMyyyy", with month first and no separator. Input with fewer than
     * three slash-separated parts throws.
     */
    public static String mesAnoDataEscolhida(String data){

        String retornoData[] = data.split("/");
        String dia = retornoData[0];
        String mes = retornoData[1];
        String ano = retornoData[2];

        String mesAno = mes + ano;
        return mesAno;
    }

    public static String horaAtual(){

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Today as "dd/MM/yyyy", as dataAtual() gives it; the Mil Amigos form builds its message code
     * from the parts.
     */
    public static String msgSeq(){

        return dataAtual();
    }

    /**
     * The number in hora as two digits, zero-padded ("7" becomes "07").
     */
    public static String horaCod(){

        return String.format("%02d", Integer.parseInt(hora));
    }
}
