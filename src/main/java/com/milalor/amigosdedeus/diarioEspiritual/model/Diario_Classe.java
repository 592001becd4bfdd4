/*
 * Holds one diary entry: an id plus the title, text and date strings. DiarioDAO maps these onto
 * the diarios table's columns.
 */
package com.milalor.amigosdedeus.diarioEspiritual.model;

import java.io.Serializable;

/**
 * One diary entry, stored by DiarioDAO. Serializable so it can travel as an intent extra.
 */
public class Diario_Classe implements Serializable {

    /**
     * A Long, so it is null until listar fills it from the table; salvar does not write the new id
     * back to the object.
     */
    private Long id;
    private String tituloDiario;
    private String textoDiario;
    private String dataDiario;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTituloDiario() {
        return tituloDiario;
    }

    public void setTituloDiario(String tituloDiario) {
        this.tituloDiario = tituloDiario;
    }

    public String getTextoDiario() {
        return textoDiario;
    }

    public void setTextoDiario(String textoDiario) {
        this.textoDiario = textoDiario;
    }

    public String getDataDiario() {
        return dataDiario;
    }

    public void setDataDiario(String dataDiario) {
        this.dataDiario = dataDiario;
    }
}
