/*
 * Holds a Marian prayer's title and text and appends itself to Firebase under listaOracoesMariana,
 * grouped by the string given to salvar.
 */
package com.milalor.amigosdedeus.oracoes.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

public class OracoesMarianasModel {

        private String oracaoMariana;
        private String tituloMariana;

        /**
         * Writes to listaOracoesMariana/<ano>/<push key>, a new key each call; Firebase names
         * stored fields after the getters, so the title is saved as tituloOracaoMariana, not
         * tituloMariana.
         */
        public void salvar(String ano){
            DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();

           firebaseRef.child("listaOracoesMariana")
                    .child(ano)
                    .push()
                    .setValue(this);
        }

        public String getOracaoMariana() {
            return oracaoMariana;
        }

        public void setOracaoMariana(String oracaoMariana) {
            this.oracaoMariana = oracaoMariana;
        }

        public String getTituloOracaoMariana() {
            return tituloMariana;
        }

        public void setTituloOracaoMariana(String tituloMariana) {
            this.tituloMariana = tituloMariana;
        }


}
