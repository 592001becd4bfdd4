/*
 * Holds one fixed string and exposes it as read-only LiveData, keeping the MutableLiveData private
 * so only this class can change it.
 */
package com.milalor.amigosdedeus.praticas;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PraticasViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public PraticasViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is praticas fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
