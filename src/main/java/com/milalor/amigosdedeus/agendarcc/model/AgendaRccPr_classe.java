package com.milalor.amigosdedeus.agendarcc.model;

import com.google.firebase.database.DatabaseReference;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;

/**
 * One event of the RCC-PR agenda. Firebase maps it through the implicit constructor and
 * these accessors, so an accessor's name is its stored key ("datainicio" is the list's sort key).
 */
public class AgendaRccPr_classe {
    private String id;
    private String evento;
    private String datainicio;
    private String datafim;
    private String local;
    private String obs;

    /**
     * Adds the event under <noAgenda()>/<MMyyyy of datainicio>/<push key>.
     */
    public void salvar(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
        String mesAno = DateCustom_classe.mesAnoDataEscolhida(datainicio);
        DatabaseReference agenda = firebaseRef.child(noAgenda()).child(mesAno);
        agenda.push().setValue( this );
    }

    /** The database node this agenda's events are stored under. */
    protected String noAgenda() {
        return "agendarccpr";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvento() {
        return evento;
    }

    public void setEvento(String evento) {
        this.evento = evento;
    }

    public String getDatainicio() {
        return datainicio;
    }

    public void setDatainicio(String datainicio) {
        this.datainicio = datainicio;
    }

    public String getDatafim() {
        return datafim;
    }

    public void setDatafim(String datafim) {
        this.datafim = datafim;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }
}
