package com.milalor.amigosdedeus.agendarcc.model;

/**
 * One event of the RCC-CTA agenda: the same record as an RCC-PR event, stored under
 * agendarcccta/<MMyyyy of datainicio>/<push key> instead.
 */
public class AgendaRccCta_classe extends AgendaRccPr_classe {

    @Override
    protected String noAgenda() {
        return "agendarcccta";
    }
}
