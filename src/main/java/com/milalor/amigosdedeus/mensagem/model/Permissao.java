package com.milalor.amigosdedeus.mensagem.model;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for asking for runtime permissions; only the permissions still missing are requested.
 */
public class Permissao {

    // Aqui é passado um array de strings informando as permissões necessárias.

    public static boolean validarPermissoes(String[] permissoes, Activity activity, int requestCode){

        // Runtime permission requests exist only from API 23 on; older versions grant declared
        // permissions at install, so nothing is asked there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){

            List <String> listaPermissoes = new ArrayList<>();

            /*Verificar se o usuário tem ou não a permissão solicitada. Se tiver, ignora e se
            não tiver, ele coloca na lista para ser solicitado ao usuario como um pop-up.*/
            for(String permissao : permissoes){

                Boolean temPermissao = ContextCompat.checkSelfPermission(activity, permissao)
                                                    == PackageManager.PERMISSION_GRANTED;

                if( !temPermissao ) listaPermissoes.add( permissao );
            }

            //Caso a lista esteja vazia não é necessário solicitar a permissão, ou seja, ele já tem todas as permissões.
            if(listaPermissoes.isEmpty()) return true;

            //Converter a lista para um array de strings.
            String [] novasPermissoes = new String[listaPermissoes.size()];
            // The array is sized exactly to the list, so toArray fills this same array instead of
            // allocating a new one.
            listaPermissoes.toArray( novasPermissoes );

            //Solicitar permissão (o resultado chega no método onRequestPermissionsResult com este requestCode)
            ActivityCompat.requestPermissions(activity, novasPermissoes, requestCode);
        }

        return true;
    }
}
