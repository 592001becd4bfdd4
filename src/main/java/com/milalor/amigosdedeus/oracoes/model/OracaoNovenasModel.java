/*
 * Plain holder for a novena's prayer and title; the no-argument constructor and getter and setter
 * pairs give it the shape Firebase's object mapping needs, while the three-argument constructor
 * sets prayer and title directly.
 */
package com.milalor.amigosdedeus.oracoes.model;

public class OracaoNovenasModel {

    private String oracaoNovena;
    private String tituloNovena;
    private String anoNovena;

    public OracaoNovenasModel(){

    }

    public OracaoNovenasModel(String oracao, String titulo, String ano){
        this.oracaoNovena = oracao;
        this.tituloNovena = titulo;
    }

    public String getOracaoNovena() {
        return oracaoNovena;
    }

    public void setOracaoNovena(String oracaoNovena) {
        this.oracaoNovena = oracaoNovena;
    }

    public String getTituloNovena() {
        return tituloNovena;
    }

    public void setTituloNovena(String tituloNovena) {
        this.tituloNovena = tituloNovena;
    }


}
