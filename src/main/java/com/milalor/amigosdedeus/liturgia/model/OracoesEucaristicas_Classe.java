/*
 * Value holder filled once through its constructor; with no setters, the title and prayer text can
 * only be read back after that.
 */
package com.milalor.amigosdedeus.liturgia.model;

/**
 * One Eucharistic prayer: its title and its text.
 */
public class OracoesEucaristicas_Classe {
    private String tituloOraEuca;
    private String oracaoEuca;

    public OracoesEucaristicas_Classe(String tituloOraEuca, String oracaoEuca) {
        this.tituloOraEuca = tituloOraEuca;
        this.oracaoEuca = oracaoEuca;
    }

    public String getTituloOraEuca() {
        return tituloOraEuca;
    }

    public String getOracaoEuca() {
        return oracaoEuca;
    }
}
