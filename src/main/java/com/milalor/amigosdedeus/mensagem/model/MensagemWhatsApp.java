/*
 * Holds one WhatsApp-style message: the user id, the message text and an image string, with a
 * no-argument constructor and plain getters and setters.
 */
package com.milalor.amigosdedeus.mensagem.model;

public class MensagemWhatsApp {

    private String idUsuario;
    private String mensagemWhats;
    private String imagem;

    public MensagemWhatsApp() {
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getMensagemWhats() {
        return mensagemWhats;
    }

    public void setMensagemWhats(String mensagemWhats) {
        this.mensagemWhats = mensagemWhats;
    }

    public String getImagem() { return imagem; }

    public void setImagem(String imagem) { this.imagem = imagem; }
}
