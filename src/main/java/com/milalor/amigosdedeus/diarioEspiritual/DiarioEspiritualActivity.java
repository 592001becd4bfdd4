/*
 * Lists the saved spiritual-diary entries and is the entry point for creating, opening and
 * deleting them. carregarArquivosSalvos reads every entry through DiarioDAO and attaches a fresh
 * adapter over that list. It runs in onStart, so the list reloads each time the screen returns to
 * the foreground, and it runs again after a delete. A tap opens DiarioTextoActivity with the
 * tapped entry as an extra, which means editing. The floating button and the menu item open the
 * same screen with no extra, which means a new entry. A long press asks for confirmation and then
 * deletes the entry through DiarioDAO.
 */
package com.milalor.amigosdedeus.diarioEspiritual;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.diarioEspiritual.adapter.AdapterDiarioClasse;
import com.milalor.amigosdedeus.diarioEspiritual.adapter.DiarioDAO;
import com.milalor.amigosdedeus.diarioEspiritual.model.Diario_Classe;
import com.milalor.amigosdedeus.oracoes.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiarioEspiritualActivity extends AppCompatActivity {

    private RecyclerView recyclerView_DiarioEspiritual;
    private AdapterDiarioClasse adapterDiarioClasse;
    /**
     * This field is replaced on every reload, and the click handlers read it at click time, so
     * they always index the newest list.
     */
    private List<Diario_Classe> listaDiariosSalvos=new ArrayList<>();
    /**
     * Set on long press and read later by the dialog's "Sim" handler, so it has to outlive the
     * long-press callback; a local variable would not.
     */
    private Diario_Classe diarioSelecionado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diario_espiritual);

        FloatingActionButton novo_diario = findViewById(R.id.novo_diario);
        novo_diario.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                novo_diario();
            }
        });

        //inicializando componentes
        recyclerView_DiarioEspiritual = findViewById(R.id.recyclerView_DiarioEspiritual);

        //Configura recyclerView
        recyclerView_DiarioEspiritual.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getApplicationContext(),
                        recyclerView_DiarioEspiritual,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //Recuperar diario para enviar para tela DiarioTextoActivity
                                Diario_Classe diarioSelecionadoTela = listaDiariosSalvos.get(position);

                                //Enviar diario para DiarioTextoActivity
                                Intent intent = new Intent(DiarioEspiritualActivity.this, DiarioTextoActivity.class);
                                // DiarioTextoActivity reads this key with getSerializableExtra and
                                // treats a present entry as an edit, so the key string must match
                                // on both sides.
                                intent.putExtra("diarioSelecionado", diarioSelecionadoTela);
                                startActivity(intent);

                            }

                            // Required by the listener interface, but this overload does nothing
                            // here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                                //Recuperar Diario para excluir
                                diarioSelecionado= listaDiariosSalvos.get(position);

                                                            //Configura Alert Dialog
                                                            AlertDialog.Builder alertDialog=new AlertDialog.Builder(DiarioEspiritualActivity.this);
                                                            alertDialog.setTitle("Confirmar exclusão");
                                                            // The entry's title is placed in the message so the
                                                            // user can see which entry will be removed.
                                                            alertDialog.setMessage("Deseja excluir este registro: "+ diarioSelecionado.getTituloDiario()+" ?");
                                                            alertDialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                    //Deletar arquivo
                                                                    DiarioDAO diarioDAO = new DiarioDAO(getApplicationContext());
                                                                    // deletar reports success as a boolean; only on
                                                                    // success is the list reloaded from storage, which
                                                                    // removes the deleted row from the screen.
                                                                    if( diarioDAO.deletar(diarioSelecionado) ){
                                                                        carregarArquivosSalvos();
                                                                        Toast.makeText(getApplicationContext(),
                                                                                "Sucesso ao excluir diário!",
                                                                                Toast.LENGTH_SHORT).show();

                                                                    }else {

                                                                        Toast.makeText(getApplicationContext(),
                                                                                "Erro ao excluir diário!",
                                                                                Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }
                                                            });

                                                            // A null listener means that tapping "NÃO" just
                                                            // dismisses the dialog and keeps the entry.
                                                            alertDialog.setNegativeButton("NÃO",null);
                                                            alertDialog.create();
                                                            // show() builds the dialog from the builder and
                                                            // displays it.
                                                            alertDialog.show();
                            }
                        }
                )
        );
    }

    /**
     * Rebuilds the whole list view from storage: it loads every entry, wraps the list in a new
     * adapter, and sets the layout manager and the adapter again. Because it runs on every onStart
     * and after each delete, the steps it repeats must be harmless when done more than once.
     */
    public void carregarArquivosSalvos(){

        //Listar arquivos salvos
       DiarioDAO diarioDAO = new DiarioDAO(getApplicationContext());
       // This replaces the field, so the tap and long-press handlers see the reloaded entries.
       listaDiariosSalvos = diarioDAO.listar();

       //Configura adapter
       adapterDiarioClasse = new AdapterDiarioClasse(listaDiariosSalvos);

       //Configura o recycleView
       RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
       recyclerView_DiarioEspiritual.setLayoutManager(layoutManager);
       // Tells RecyclerView that its own size does not depend on the number of items.
       recyclerView_DiarioEspiritual.setHasFixedSize(true);
       //o divisor só é adicionado uma vez, pois este método roda a cada recarga da lista
       if (recyclerView_DiarioEspiritual.getItemDecorationCount() == 0) {
           recyclerView_DiarioEspiritual.addItemDecoration(
                   new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL)
           );
       }
       recyclerView_DiarioEspiritual.setAdapter(adapterDiarioClasse);
    }

    @Override
    protected void onStart() {
        // onStart also runs when the user comes back from DiarioTextoActivity, so entries saved or
        // edited there appear without any extra refresh call.
        carregarArquivosSalvos();
        super.onStart();
    }

    //Importando botão para ir pra DiarioTexto.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_diario_novo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the "new diary" item opens the editor; every other menu item goes to the default
        // handling.
        if (item.getItemId() == R.id.itemNovoDiario){

            // No extra is attached, so DiarioTextoActivity opens in new-entry mode.
            startActivity(new Intent(getApplicationContext(), DiarioTextoActivity.class));

        }

        return super.onOptionsItemSelected(item);
    }
    //Fim de Importando botao pra DiarioTexto.

    //Ir pra diariotextoactivite
    protected void novo_diario(){

        // Does the same as the "new diary" menu item; the floating button in onCreate calls this.
        startActivity(new Intent(getApplicationContext(), DiarioTextoActivity.class));
    }

}
