/*
 * Holds one fixed string in LiveData: the constructor sets it once, and getText exposes it through
 * the read-only LiveData type for observers.
 */
package com.milalor.amigosdedeus.liturgia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LiturgiaViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public LiturgiaViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is tools fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
