/*
 * Shows a list of Cameras_Classe records in a RecyclerView, one row per record with four text
 * views. onCreateViewHolder inflates the row layout and MyViewHolder looks up its text views once.
 * onBindViewHolder then fills them from the list the constructor stored, for the row at the given
 * position.
 */
package com.milalor.amigosdedeus.camera.adapter;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.camera.model.Cameras_Classe;

import java.util.List;

public class AdapterCameras extends RecyclerView.Adapter<AdapterCameras.MyViewHolder> {
        /**
         * This is the caller's list itself, so rows and counts follow its current contents; the
         * caller must notify the adapter after changing it.
         */
        private List<Cameras_Classe> cameras;

        public AdapterCameras(List<Cameras_Classe> lista, View.OnClickListener listener) {
            this.cameras = lista;
        }

        @NonNull
        @Override
        public AdapterCameras.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // With attachToRoot false, the RecyclerView attaches the row itself while the parent
            // still supplies layout params.
            View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cameras, parent, false);
            return new AdapterCameras.MyViewHolder(itemLista);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterCameras.MyViewHolder holder, int position) {
            Log.i("TESTE8", "TESTE");
            Cameras_Classe camera = cameras.get(position);


            // Each field is parsed as HTML, so markup stored in the record renders as styled text
            // rather than as literal tags.
            holder.camera1.setText(Html.fromHtml(camera.getCamera1()));
            holder.camera2.setText(Html.fromHtml(camera.getCamera2()));
            holder.camera3.setText(Html.fromHtml(camera.getCamera3()));
            holder.MSG.setText(Html.fromHtml(camera.getMensagem()));
            Log.i("TESTE8", camera.getMensagem());

        }

        @Override
        public int getItemCount() {
            // An empty list gives zero rows.
            return cameras.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder{

            /**
             * These are looked up once per row view, so each bind only sets text.
             */
            TextView camera1, camera2, camera3, MSG;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                camera1 = itemView.findViewById(R.id.textCamera1);
                camera2 = itemView.findViewById(R.id.textCamera2);
                camera3 = itemView.findViewById(R.id.textCamera3);
                MSG = itemView.findViewById(R.id.txtMSG);
            }
        }

}
