/*
 * Edits one diary entry, or creates a new one, with a title, a body and a timestamp. onCreate
 * checks for a Diario_Classe passed by the list screen. If one is present, the screen fills the
 * fields and keeps the loaded title and text as a snapshot; if not, it shows the current time.
 * Choosing any menu item calls salvar. salvar either updates the existing record, keeping its id,
 * or saves a new one through DiarioDAO, and it closes the screen on success. onKeyDown compares
 * the fields with the snapshot and, when they differ, asks whether to save before leaving.
 */
package com.milalor.amigosdedeus.diarioEspiritual;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.diarioEspiritual.adapter.DiarioDAO;
import com.milalor.amigosdedeus.diarioEspiritual.model.Diario_Classe;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DiarioTextoActivity extends AppCompatActivity {

    private EditText editTitulo, editTexto, editTextoNew, editTituloNew;
    private TextView editData;
    private Diario_Classe diarioAtual;
    /**
     * This is the snapshot of the loaded entry. For a new entry both values stay null, and
     * String.equals(null) is false, so the unsaved-changes dialog in onKeyDown always appears.
     */
    public String textoDiarioOld, tituloDiarioOld;
    /**
     * The date format is day-month-year, then hours:minutes.
     */
    SimpleDateFormat formataData = new SimpleDateFormat("dd-MM-yyyy HH:mm");
    Date data = new Date(); // pega data atual do sistema
    /**
     * Computed once, when the activity object is built, so every save records the time the screen
     * was opened rather than the time of saving.
     */
    String dataFormatada = formataData.format(data); //Formatando Data

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diario_texto);

        //inicializar componentes
        editTitulo = findViewById(R.id.editTitulo);
        editTexto = findViewById(R.id.editTexto);
        editData = findViewById(R.id.editData);

        setTitle("Diário Espiritual");

        //Configurar botão voltar da actionbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperar Diario clicado
        diarioAtual=(Diario_Classe) getIntent().getSerializableExtra("diarioSelecionado");

                                    //Recuperar os dados
                                    if (diarioAtual != null){

                                        editTitulo.setText(diarioAtual.getTituloDiario());
                                        editTexto.setText(diarioAtual.getTextoDiario());
                                        // For an existing entry the stored date is shown, not the
                                        // current time.
                                        editData.setText(diarioAtual.getDataDiario());
                                        textoDiarioOld = diarioAtual.getTextoDiario();
                                        tituloDiarioOld = diarioAtual.getTituloDiario();

                                    }else {
                                        //novo diario: exibe a data atual
                                        editData.setText(dataFormatada);
                                    }

                    }
    //Botao para salvar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate( R.menu.menu_diario, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item triggers a save, including the action bar's up button.
        salvar();
        return super.onOptionsItemSelected(item);
    }
    //FIM=> Botao para salvar

    //Pergunta a seguir se ao sair da pagina, para salvar
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // onKeyDown receives any key press that reaches the activity, not only the back key.
        String textoDiarioAtual = editTexto.getText().toString();
        String tituloDiarioAtual = editTitulo.getText().toString();

        // A change to either the text or the title is enough to prompt.
        if (!textoDiarioAtual.equals(textoDiarioOld) || !tituloDiarioAtual.equals(tituloDiarioOld) ){

            //Configura Alert Dialog
            AlertDialog.Builder alertDialog=new AlertDialog.Builder(DiarioTextoActivity.this);
            alertDialog.setTitle("Atenção!");
            alertDialog.setMessage("Deseja salvar as alterações?");
            alertDialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //Salvar
                salvar();

            }
        });

    alertDialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            finish();

        }
    });

    // show() does not wait for an answer. Returning true consumes the back key, so the activity
    // stays open until a button is chosen; other keys fall through to super even though the dialog
    // is showing.
    alertDialog.show();
            // The dialog decides: Sim saves (and leaves on success), Não leaves without saving.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }

        } //Fim => if (!textoDiarioAtual.equals(textoDiarioOld)){

        return super.onKeyDown(keyCode, event);
    }

    //salvar novo diario
    public void salvar(){

        DiarioDAO diarioDAO = new DiarioDAO(getApplicationContext());

        //Iniciar/Atualizar
        if (diarioAtual != null){

            String nomeDiario = editTitulo.getText().toString();
            String textoDiario = editTexto.getText().toString();
            editData.getText().toString();



            // With an empty title nothing is saved, no message is shown and the screen stays open.
            if (!nomeDiario.isEmpty()){

                //Salvar Diario
                        Diario_Classe diario = new Diario_Classe();
                        diario.setTituloDiario(nomeDiario);
                        diario.setTextoDiario(textoDiario);
                        // The original id is copied so atualizar targets the same record; the date
                        // is replaced with dataFormatada.
                        diario.setId(diarioAtual.getId());
                        diario.setDataDiario(dataFormatada);

                if ( diarioDAO.atualizar(diario)){

                    // The Toast uses the application context, so it still shows after finish()
                    // closes this screen.
                    finish(); //finaliza a atual page
                    Toast.makeText(getApplicationContext(),
                            "Sucesso ao atualizar diario!",
                            Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(getApplicationContext(),
                            "Erro ao atualizar diario!",
                            Toast.LENGTH_SHORT).show();
                        }
                    }
        
        //Salvar
        } else {

            String nomeDiario = editTitulo.getText().toString();
            String textoDiario = editTexto.getText().toString();

            // Here too an empty title silently skips the save.
            if (!nomeDiario.isEmpty() ){
                Diario_Classe diario = new Diario_Classe();
                diario.setTituloDiario(nomeDiario);
                diario.setTextoDiario(textoDiario);
                diario.setDataDiario(dataFormatada.toString());
                editData.setText(dataFormatada);

                // On failure the screen stays open with the entered text, and an error message is
                // shown.
                if (diarioDAO.salvar(diario)) {

                    finish(); //finaliza a atual page

                    Toast.makeText(getApplicationContext(),
                            "Sucesso ao salvar Diário!",
                            Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getApplicationContext(),
                            "Erro ao salvar Diário!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
