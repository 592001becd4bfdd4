/*
 * Gives the diary screens their storage on top of DbHelper's table. salvar, atualizar and deletar
 * each report success as a boolean, and a shared helper builds the columns that the two writing
 * methods store. listar reads back every row in id order and turns each one into a Diario_Classe
 * with its id filled in.
 */
package com.milalor.amigosdedeus.diarioEspiritual.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.milalor.amigosdedeus.diarioEspiritual.model.Diario_Classe;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves, updates, deletes and lists the diary entries in DbHelper's table. Each write answers
 * whether it stored or changed a row.
 */
public class DiarioDAO {

    private SQLiteDatabase escreve;
    private SQLiteDatabase le;

    public DiarioDAO(Context context) {
        DbHelper db = new DbHelper(context);
        // Both handles come from the same helper and so refer to one database; writes go through
        // escreve and reads through le.
        escreve = db.getWritableDatabase();
        le = db.getReadableDatabase();
    }

    public boolean salvar(Diario_Classe diario) {
        // insert returns -1 on failure, for example when titulo is null and breaks the NOT NULL
        // rule.
        return escreve.insert(DbHelper.TABELA_DIARIOS, null, valores(diario)) != -1;
    }

    public boolean atualizar(Diario_Classe diario) {
        // The entry must already have an id, as entries from listar do; a null id throws here.
        String[] args = {diario.getId().toString()};
        // update returns the number of rows changed, so an id with no matching row gives false.
        return escreve.update(DbHelper.TABELA_DIARIOS, valores(diario), "id=?", args) > 0;
    }

    public boolean deletar(Diario_Classe diario) {
        String[] args = {diario.getId().toString()};
        return escreve.delete(DbHelper.TABELA_DIARIOS, "id=?", args) > 0;
    }

    /** The entry's columns, as salvar and atualizar write them. */
    private static ContentValues valores(Diario_Classe diario) {
        ContentValues cv = new ContentValues();
        cv.put("titulo", diario.getTituloDiario());
        cv.put("texto", diario.getTextoDiario());
        cv.put("data", diario.getDataDiario());
        return cv;
    }

    public List<Diario_Classe> listar() {
        List<Diario_Classe> diarios = new ArrayList<>();

        // Sorting by the autoincrement id returns entries in the order they were inserted.
        Cursor c = le.query(DbHelper.TABELA_DIARIOS, null, null, null, null, null, "id");
        while (c.moveToNext()) {
            Diario_Classe diario = new Diario_Classe();
            diario.setId(c.getLong(c.getColumnIndex("id")));
            diario.setTituloDiario(c.getString(c.getColumnIndex("titulo")));
            diario.setTextoDiario(c.getString(c.getColumnIndex("texto")));
            diario.setDataDiario(c.getString(c.getColumnIndex("data")));
            diarios.add(diario);
        }
        c.close();

        return diarios;
    }
}
