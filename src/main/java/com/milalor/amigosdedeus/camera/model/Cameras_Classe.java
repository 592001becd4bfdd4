/*
 * Holds one camera record of text fields (a video link, a message, three camera texts, a switch
 * value and a current-user value) and can write itself to the Realtime Database. The getters and
 * setters follow bean naming, which Firebase uses to map properties when it serializes the object.
 * salvar writes to the fixed path cameras/CAM, so each save replaces whatever record was there.
 */
package com.milalor.amigosdedeus.camera.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Cameras_Classe {
    private String linkVideo;
    private String mensagem;
    private String camera1;
    private String camera2;
    private String camera3;
    private String swCheck;
    /**
     * The field is private, so it is serialized through getUserAtual and the stored key follows
     * the getter's name.
     */
    private String UserAtual;

    public void salvar(){
        DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference salvando = firebaseRef.child("cameras").child("CAM");
        // setValue(this) serializes the whole object through its getters and overwrites the node;
        // the write is asynchronous, and this method returns without waiting for it.
        salvando.setValue(this);
    }

    public String getUserAtual() {
        return UserAtual;
    }

    public void setUserAtual(String userAtual) {
        UserAtual = userAtual;
    }

    public String getSwCheck() {
        return swCheck;
    }

    public void setSwCheck(String swCheck) {
        this.swCheck = swCheck;
    }

    public String getLinkVideo() {
        return linkVideo;
    }

    public void setLinkVideo(String linkVideo) {
        this.linkVideo = linkVideo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getCamera1() {
        return camera1;
    }

    public void setCamera1(String camera1) {
        this.camera1 = camera1;
    }

    public String getCamera2() {
        return camera2;
    }

    public void setCamera2(String camera2) {
        this.camera2 = camera2;
    }

    public String getCamera3() {
        return camera3;
    }

    public void setCamera3(String camera3) {
        this.camera3 = camera3;
    }
}
