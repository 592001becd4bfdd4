/*
 * Each time the view is built, the fragment creates the list and adapter and attaches a live value
 * listener to cameras/CAM. Every change clears the shared list, adds the one decoded
 * Cameras_Classe when the node exists, and refreshes the adapter, so the list holds zero or one
 * entry. onDestroyView removes that listener, tying its lifetime to the view. Because the list and
 * adapter fields are reused across view recreations, recuperarCameras must run after the adapter
 * is created.
 */
package com.milalor.amigosdedeus.tvCatolica;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.camera.adapter.AdapterCameras;
import com.milalor.amigosdedeus.camera.model.Cameras_Classe;
import com.milalor.amigosdedeus.configFirebase.ConfiguracaoFirebase_classe;
import com.milalor.amigosdedeus.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the node cameras/CAM (the one Cameras_Classe.salvar writes) as a row of AdapterCameras.
 */
public class tvcatolicaFragment extends Fragment {

    private DatabaseReference firebaseRef = ConfiguracaoFirebase_classe.getFirebaseDatabase();
    private DatabaseReference camerasRef;
    private ValueEventListener valueEventListenerCameras;

    private List<Cameras_Classe> camerasLista = new ArrayList<>();
    private RecyclerView recyclerCameras;
    private AdapterCameras adapterCameras;

    public tvcatolicaFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets the shared MainActivity flag to "NAO" each time this view is built, recording that
        // a section rather than the home screen was built last.
        MainActivity.SAIR = "NAO";

        View view = inflater.inflate(R.layout.fragment_tvcatolica, container, false);

        recyclerCameras = view.findViewById(R.id.recyclerCameras);
        // The adapter keeps this list instance; the listener refills it.
        adapterCameras = new AdapterCameras(camerasLista, null);
        recyclerCameras.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCameras.setAdapter(adapterCameras);

        recuperarCameras();

        return view;
    }

    public void recuperarCameras() {

        // Kept in a field because onDestroyView needs this same reference to detach the listener.
        camerasRef = firebaseRef.child("cameras").child("CAM");
        valueEventListenerCameras = camerasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each callback carries the whole node, so clearing first keeps the list at zero
                // or one entry instead of growing on every update.
                camerasLista.clear();
                Cameras_Classe camera = dataSnapshot.getValue(Cameras_Classe.class);
                // No row while the node does not exist.
                if (camera != null) {
                    camerasLista.add(camera);
                }
                adapterCameras.notifyDataSetChanged();
            }

            // A cancelled read leaves the list as it was and shows no message.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this removal the listener would outlive the view and keep notifying an adapter
        // whose RecyclerView is gone; recuperarCameras attaches a fresh one on the next
        // onCreateView.
        camerasRef.removeEventListener(valueEventListenerCameras);
    }
}
