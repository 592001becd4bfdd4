/*
 * Shows the friends' area screen: a web page, a greeting for the signed-in user, and a button or
 * message chosen from that user's records under "AmigosRCC". onCreateView registers two Firebase
 * value listeners. One is on the user's node under "usuarios", keyed by the Base64-encoded e-mail;
 * the other is on "AmigosRCC" ordered by "msgSeq". onStart removes and re-adds both listeners, and
 * onStop removes them. The user key kept in usuarioID and the device identifier kept in imei are
 * compared with each record's user ID and stored identifier to decide which views are visible.
 */
package com.milalor.amigosdedeus.amigosrcc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.amigosrcc.adapter.AdapterMilAmigos;
import com.milalor.amigosdedeus.amigosrcc.model.MilAmigos_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.main.model.Base64Custom;
import com.milalor.amigosdedeus.main.model.ConfiguracaoFirebase;
import com.milalor.amigosdedeus.main.model.TituloMain;
import com.milalor.amigosdedeus.main.model.Usuarios;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class MilAmigosFragment extends Fragment {

    private WebView webView;

    //TESTE IMEI E QUANTIDADE DE ANDROID
    String imei;
    int sdk;
    /**
     * Set on every pass of the AmigosRCC loop to that record's user ID, so the status checks
     * inside the same pass compare against the record just read.
     */
    public static String IdAmigo;
    static final Integer PHONESTATS = 1;

    //TESTE IMEI E QUANTIDADE DE ANDROID FIM

    public static String usuarioAtual2;
    /**
     * Along with usuarioAtual2, filled from the user's record on every usuarios callback; they
     * stay null until the first callback arrives.
     */
    public static String usuarioCidade2;
    public static String usuarioEmail2;
    public static String nomeDoUser2;
    private AppBarLayout mAppBarLayout;
    private TextView tvTime;
    /**
     * Written synchronously in recuperarSaudacao, before any listener callback can run, and
     * compared in every AmigosRCC callback with each record's user ID.
     */
    public static String usuarioID;

    private Query amigosRef;

    /**
     * Static views written from the listener callbacks; they always point to the views of the most
     * recently inflated layout.
     */
    private static TextView textSaudacao;
    private static TextView textMsgAmigo;
    private static TextView textMsgImeiAmigo;
    private Button buttonNovoForm;
    private Button buttonAreaDoAmigo;

    private DatabaseReference usuarioRef;

    private ValueEventListener valueEventListenerUsuario;
    private ValueEventListener valueEventListenerAmigos;

    private RecyclerView recyclerViewMilAmigos;
    BroadcastReceiver broadcastReceiver;


    /**
     * Root database reference taken when the fragment is constructed; both listener queries are
     * built from it.
     */
    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private FirebaseAuth autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();
    private List<MilAmigos_Classe> amigosLista = new ArrayList<>();
    private AdapterMilAmigos adapterMilAmigos;
    private MilAmigos_Classe amigos;

    private ValueEventListener valueEventListenerUser;

    private final SimpleDateFormat sdfWatchTime = new SimpleDateFormat("HH:mm");

    private final String TAG = "MilAmigosFragment";

    public MilAmigosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        MainActivity.SAIR = "NÃO";

        // Initial value, replaced by obtenerIMEI further down before any listener callback can
        // compare it.
        imei = "123";

        View view = inflater.inflate(R.layout.fragment_mil_amigos, container, false);

        IdAmigo = "Teste";

        // Registered before the views are looked up; this works because Firebase delivers
        // callbacks on the main thread, after onCreateView has returned and the fields are set.
        recuperarColaborador();
        recuperarSaudacao();

        // ONLINE
        webView = view.findViewById(R.id.webView);
        // A plain WebViewClient keeps links opened from the page inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //Recursos de posição de botoes, dedos, etc
        webSettings.setUseWideViewPort(true);

        webView.loadUrl("https://amigos.example/meusite/mil-amigos");

        buttonNovoForm = view.findViewById(R.id.buttonNovoForm);
        buttonAreaDoAmigo = view.findViewById(R.id.buttonAreaDoAmigo);
        textSaudacao = view.findViewById(R.id.textSaudacao);
        textMsgAmigo = view.findViewById(R.id.textMsgAmigo);
        textMsgImeiAmigo = view.findViewById(R.id.textMsgImeiAmigo);
        buttonAreaDoAmigo = view.findViewById(R.id.buttonAreaDoAmigo);

        // MainActivity's shared toolbar; onDestroy puts back the title from TituloMain.
        MainActivity.toolbar.setTitle("Área do Amigo");

        // On API levels up to R, obtenerIMEI returns the same "123" assigned above, so only newer
        // devices compare a real identifier.
        imei = obtenerIMEI();

        // The AmigosRCC listener makes this button visible only for an "Ativo" record whose user
        // ID and identifier both match this user and device.
        buttonAreaDoAmigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("IMEI", imei);
                startActivity(new Intent(getActivity(), MilAmigosHomeActivity.class));
            }
        });

        //Configura Adapter
        adapterMilAmigos = new AdapterMilAmigos( amigosLista, this ) {
        };
        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager( getActivity() );

        //Configura novo formulário
        buttonNovoForm.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(
                        new Intent(getActivity(), MilAmigosFormActivity.class)
                );

            }
        });


        return view;

    }



    public void setTime() {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm" );
        LocalDateTime now = LocalDateTime.now();
        formatter.format( now );
    }


    /**
     * Stores the API level in sdk. Above R it asks TelephonyManager for the identifier; otherwise
     * it returns "123" without touching the telephony service.
     */
    private String obtenerIMEI() {

        TelephonyManager mTelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        sdk = Build.VERSION.SDK_INT;
        System.out.println(sdk > Build.VERSION_CODES.R);

        if (sdk > Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String imei = mTelephonyMgr.getImei();
                return imei;
            } else {
                String imei = mTelephonyMgr.getDeviceId();
                return imei;
            }
        } else {
            Log.i("Permissao", "return: ");
            String imei = "123";
            return imei;
        }

    }


    /**
     * Requires a signed-in user, because the key is the current user's e-mail encoded with
     * Base64Custom. It overwrites usuarioRef and valueEventListenerUsuario, so any earlier
     * listener must be removed first, as onStart does. Each callback maps the node to Usuarios,
     * sets the greeting to "A paz de Jesus, " plus the name, and copies the name, city and e-mail
     * into the static fields.
     */
    public void recuperarSaudacao(){
        String idUsuario = Base64Custom.codificarBase64(autenticacao.getCurrentUser().getEmail());

        usuarioRef = firebaseRef.child("usuarios")
                .child( idUsuario );

        usuarioID = idUsuario.toString();


        valueEventListenerUsuario = usuarioRef.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                Usuarios usuario = dataSnapshot.getValue( Usuarios.class );

                textSaudacao.setText("A paz de Jesus, " +usuario.getNome() );
                usuarioAtual2 = usuario.getNome();
                usuarioCidade2 = usuario.getCidade();
                usuarioEmail2 = usuario.getEmail();
                Log.i("idUsuario","idUsuario: " +idUsuario);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

    }

    /**
     * Because children arrive ordered by "msgSeq" and each matching record overwrites the
     * visibility set by the one before, the last matching record decides the screen. For example,
     * with "Inativo" followed by an "Ativo" record whose identifier matches, the area button ends
     * up visible and the form button hidden.
     */
    public void recuperarColaborador(){

        amigosRef = firebaseRef.child("AmigosRCC").orderByChild("msgSeq");

        valueEventListenerUser = amigosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Cleared first so the list mirrors the current snapshot instead of piling up
                // copies on every change.
                amigosLista.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    MilAmigos_Classe amigos = ds.getValue( MilAmigos_Classe.class );
                    amigosLista.add( amigos );
                    IdAmigo = amigos.getUserID();

                    Log.i("IMEI", imei + amigos.getImei());

                    // Records of other users leave the views as they are, and so does any status
                    // other than these three.
                    switch (amigos.getStatus()) {
                        case "Ativo":
                            // An active record for this user shows only the area button when the
                            // stored identifier matches the device. Otherwise it shows only the
                            // identifier-mismatch message.
                            if (usuarioID.equals(IdAmigo) ){
                                if (amigos.getImei().equals(imei)){
                                    Log.i("TESTE66", "Ativo: " + amigos.getStatus());
                                    buttonAreaDoAmigo.setVisibility(View.VISIBLE);
                                    buttonNovoForm.setVisibility(View.INVISIBLE);
                                    textMsgAmigo.setVisibility(View.INVISIBLE);
                                    textMsgImeiAmigo.setVisibility(View.INVISIBLE);
                                }
                                else
                                {
                                    textMsgImeiAmigo.setVisibility(View.VISIBLE);
                                    buttonAreaDoAmigo.setVisibility(View.INVISIBLE);
                                    buttonNovoForm.setVisibility(View.INVISIBLE);
                                    textMsgAmigo.setVisibility(View.INVISIBLE);
                                }
                            }
                            break;

                        case "Novo":
                            Log.i("IMEI9", "getImei: "+amigos.getImei());
                            Log.i("IMEI9", "usuarioID: "+usuarioID);
                            Log.i("IMEI9", "IdAmigo: "+IdAmigo);
                            Log.i("IMEI9", "IMEI___: "+imei);
                            System.out.println(usuarioID.equals(IdAmigo));
                            System.out.println(amigos.getImei().equals(imei)
                            );

                            Boolean testemim1 = usuarioID.equals(IdAmigo);

                            // Only a new record matching both this device's identifier and this
                            // user shows the pending message alone. Any other new record changes
                            // nothing.
                            if (amigos.getImei().equals(imei) & testemim1){
                                buttonAreaDoAmigo.setVisibility(View.INVISIBLE);
                                buttonNovoForm.setVisibility(View.INVISIBLE);
                                textMsgAmigo.setVisibility(View.VISIBLE);
                                textMsgImeiAmigo.setVisibility(View.INVISIBLE);
                                Log.i("IMEI9", "TESTES");
                            }
                            break;

                        case "Inativo":
                            // An inactive record for this user shows only the new-form button,
                            // whatever identifier it stores.
                            if (usuarioID.equals(IdAmigo) ){
                                Log.i("TESTE66", "Inativo: " + amigos.getStatus());
                                buttonAreaDoAmigo.setVisibility(View.INVISIBLE);
                                buttonNovoForm.setVisibility(View.VISIBLE);
                                textMsgAmigo.setVisibility(View.INVISIBLE);
                                textMsgImeiAmigo.setVisibility(View.INVISIBLE);
                            }
                            break;
                    }

                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.toolbar.setTitle(TituloMain.tituloApp());
    }



    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has registered both listeners already: they are taken out before being
        // registered again, so only the pair that onStop removes stays.
        usuarioRef.removeEventListener( valueEventListenerUsuario );
        amigosRef.removeEventListener( valueEventListenerUser );
        recuperarSaudacao();
        recuperarColaborador();
        MainActivity.toolbar.setLogo( R.drawable.logomilamigos);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing both listeners stops callbacks from touching the views while the fragment is
        // stopped. The references exist only after onCreateView has run.
        usuarioRef.removeEventListener( valueEventListenerUsuario );
        amigosRef.removeEventListener( valueEventListenerUser );
    }

}
