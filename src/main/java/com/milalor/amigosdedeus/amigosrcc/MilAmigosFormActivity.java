/*
 * Collects a sign-up form, prefills it from the current date and time and from static fields of
 * MilAmigosFragment, and saves it as a MilAmigos_Classe record. onCreate fills in the date,
 * attaches a currency formatter and input masks, asks for the phone-state permission and builds a
 * sequence code from parts of the current time and date. The permission outcome decides which
 * identifier is placed in imei, and salvarFormulario later copies that value into the record.
 * salvarFormulario saves only after validarCamposFormulario passes, and then closes the screen.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.model.MaskEditUtil;
import com.milalor.amigosdedeus.amigosrcc.model.MilAmigos_Classe;
import com.milalor.amigosdedeus.amigosrcc.model.MoneyTextWatcher;
import com.milalor.amigosdedeus.agendarcc.model.DateCustom_classe;

public class MilAmigosFormActivity extends AppCompatActivity {
    private EditText campoValor, campoCidade, campoFone, campoNome, campoData, campoEmail, campoMsgSeq, campoAniversario;
    public String dia,mes,ano,hora2,min;
    /**
     * This is the request code sent with the permission request; onRequestPermissionsResult acts
     * only when the same code comes back.
     */
    static final Integer PHONESTATS = 0X1;
    private MilAmigos_Classe amigos;

    /**
     * Set to a fixed default in consultarPermiso and overwritten only when the identifier is read.
     * Its value at save time is copied into the record.
     */
    String imei;
    int sdk;


    private final String TAG = "MilAmigosFormActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mil_form_amigos);
        setTitle("Mil Amigos da RCC");

        campoData = findViewById(R.id.MilAmigosData);
        campoNome = findViewById(R.id.MilAmigosPerfilNome);
        campoEmail = findViewById(R.id.MilAmigosEmail);
        campoCidade = findViewById(R.id.MilAmigosCidade);
        campoMsgSeq = findViewById(R.id.MilAmigosMsgSeq);
        campoFone = findViewById(R.id.MilAmigosFone);
        campoValor = findViewById(R.id.MilAmigosValor);
        campoAniversario = findViewById(R.id.MilAmigosAniversario);

        //iniciarna data atual o formulario
        campoData.setText(DateCustom_classe.dataAtual());

        //configrar moeda
        campoValor.addTextChangedListener(new MoneyTextWatcher(campoValor));
        // The mask pattern uses # for each digit typed, so the phone number field ends up
        // formatted as (##)#####-#####.
        campoFone.addTextChangedListener(MaskEditUtil.mask(campoFone, "(##)#####-#####"));
        campoAniversario.addTextChangedListener(MaskEditUtil.mask(campoAniversario, "##/##/####"));

        //solicitar permissao
        consultarPermiso(Manifest.permission.READ_PHONE_STATE,PHONESTATS);

        //gerar cod msg
        String[] sep = DateCustom_classe.horaAtual().split(":");
        // The hour is written into the shared static field hora, which is the only thing changed
        // between the horaCod calls below.
        DateCustom_classe.hora = sep[0];
        min = sep[1];
        Integer minInvert = new Integer(DateCustom_classe.hora+min)*(-1);

        // msgSeq is split on "/" into day, month and year, so it must yield at least three parts.
        String sep2[] = DateCustom_classe.msgSeq().split("/");
        dia = sep2[0];
        mes = sep2[1];
        ano = sep2[2];
        // Keeps characters 2 and 3 of the year, so a four-digit year is reduced to its last two
        // digits.
        ano = ano.substring(2, 4);
        Log.i("DATAFORM2","DateForm: "+ano);



        // Order matters here. The hour's code has to be taken first, before hora is overwritten
        // with the minute, day, month and year in turn.
        String codHora = DateCustom_classe.horaCod();
        DateCustom_classe.hora = min;
        String cod1 = DateCustom_classe.horaCod();
        DateCustom_classe.hora = dia;
        String cod2 = DateCustom_classe.horaCod();
        DateCustom_classe.hora = mes;
        String cod3 = DateCustom_classe.horaCod();
        DateCustom_classe.hora = ano;
        String cod4 = DateCustom_classe.horaCod();


        // The pieces are joined as year, month, day, hour, minute, which is a different order from
        // the one in which they were computed.
        String cod = cod4+cod3+cod2+codHora+cod1;
        campoMsgSeq.setText(cod);

        // These values come from static fields of MilAmigosFragment, so they only hold what was
        // stored there before this activity opened.
        campoNome.setText(MilAmigosFragment.usuarioAtual2);
        campoCidade.setText(MilAmigosFragment.usuarioCidade2);
        campoEmail.setText(MilAmigosFragment.usuarioEmail2);
        Log.i("camponome","nome: "+MilAmigosFragment.usuarioAtual2);
    }


    /**
     * Above API level 30 the identifier is read from TelephonyManager. At level 30 or below it
     * returns the fixed string "123".
     */
    private String obtenerIMEI(){
        String retorna;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(this.TELEPHONY_SERVICE);
        sdk = Build.VERSION.SDK_INT;
        System.out.println(sdk > 30);
        if(sdk > 30){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                retorna = telephonyManager.getImei();
            } else {
                retorna = telephonyManager.getDeviceId();
            }
        } else {
            retorna = "123";
            Log.i("Permissao","return: ");
        }
        return retorna;
    }

    /**
     * imei is set to the fixed default first, so it has a value even if permission is never
     * granted. If the permission is already held, the identifier is read right away; otherwise
     * both branches request the permission and wait for the callback.
     */
    private void consultarPermiso(String permisso, Integer requestCode) {
        imei = "123";
        teste = String.valueOf(0);
        if(teste != "0"){
            if (ContextCompat.checkSelfPermission(this, permisso) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permisso)) {
                    ActivityCompat.requestPermissions(this,new String[]{permisso},requestCode);
                } else {
                    ActivityCompat.requestPermissions(this,new String[]{permisso},requestCode);
                }
            } else {
                imei = obtenerIMEI();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The identifier is read only when the result carries this screen's request code and its
        // first entry is a grant. An empty result array, such as a cancelled dialog, leaves imei
        // unchanged.
        if (requestCode == PHONESTATS && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imei = obtenerIMEI();
        }
    }
    String teste;
    /**
     * Every field is copied from the current screen text, and the status is always set to "Novo".
     */
    public void salvarFormulario(View v){

        if(validarCamposFormulario()) {
            amigos = new MilAmigos_Classe();


            amigos.setCidade(campoCidade.getText().toString());
            amigos.setData(campoData.getText().toString());
            amigos.setEmail(campoEmail.getText().toString());
            amigos.setNome(campoNome.getText().toString());
            amigos.setValor(campoValor.getText().toString());
            amigos.setFone(campoFone.getText().toString());
            amigos.setAniversario(campoAniversario.getText().toString());
            amigos.setMsgSeq(campoMsgSeq.getText().toString());
            amigos.setStatus("Novo");
            // The user id comes from a static field of MilAmigosFragment, not from the form.
            amigos.setUserID(MilAmigosFragment.usuarioID);
            amigos.setImei(imei);
            amigos.salvar();

            // finish is called before the toast, but the toast still appears because it only needs
            // the activity context, which is still valid at this point.
            finish();
            Toast.makeText(MilAmigosFormActivity.this,
                    "Obrigado por se tornar um Amigo da RCC Curitiba." +
                            "Em breve entraremos em contato com você."+
                            "Deus te abençoe!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns true only when both the value field and the birthday field are non-empty. Otherwise
     * it shows the same message in either case and returns false.
     */
    public Boolean validarCamposFormulario(){
        String nome = campoNome.getText().toString();
        String data = campoData.getText().toString();
        String email = campoEmail.getText().toString();
        String cidade = campoCidade.getText().toString();
        String msg = campoMsgSeq.getText().toString();
        String aniversario = campoAniversario.getText().toString();

        // The value field is checked first; the birthday is checked only when a value is present.
        if(!campoValor.getText().toString().isEmpty()){
            if(!aniversario.isEmpty()){
                return true;
            }else {
                Toast.makeText(MilAmigosFormActivity.this,
                        "Preencha todos os campos, por favor!", Toast.LENGTH_LONG).show();
                return false;
            }

        }else {
            Toast.makeText(MilAmigosFormActivity.this,
                    "Preencha todos os campos, por favor!", Toast.LENGTH_LONG).show();
            return false;
        }
    }
}
