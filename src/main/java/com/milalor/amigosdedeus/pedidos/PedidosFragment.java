/*
 * Fragment that shows the prayer requests layout and, each time it starts, renames the main
 * activity's toolbar.
 */
package com.milalor.amigosdedeus.pedidos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.main.MainActivity;

public class PedidosFragment extends Fragment {


    public PedidosFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_pedidos, container, false);



        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title changes only when MainActivity.SAIR is the "NÃO" string; onStart runs on every
        // return to the fragment, so the title is reapplied each time.
        if(MainActivity.SAIR == "NÃO"){
            MainActivity.toolbar.setTitle("Pedidos de Oração");
        }
    }
}
