/*
 * Lists chapter titles from a list of CartilhaSecre_classe in a RecyclerView, one row per item.
 * The holder caches its single text view, and onBindViewHolder fills it by position with the title
 * rendered from HTML.
 */
package com.milalor.amigosdedeus.agendarcc.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;
import com.milalor.amigosdedeus.agendarcc.CartilhaSecreFragment;
import com.milalor.amigosdedeus.agendarcc.model.CartilhaSecre_classe;

import java.util.List;

public class AdapterCartilhaSecre extends RecyclerView.Adapter<AdapterCartilhaSecre.MyViewHolder> {

    private List<CartilhaSecre_classe> cartilhaSecre;
    List<CartilhaSecre_classe> CartilhaSecreLista;
    public CartilhaSecreFragment context;

    /**
     * The list is kept by reference for binding and counting; the fragment is stored in the public
     * context field.
     */
    public AdapterCartilhaSecre(List<CartilhaSecre_classe> listacartilhaSecre, CartilhaSecreFragment cartilhaSecreFragment) {
        CartilhaSecreLista = listacartilhaSecre;
        this.context = cartilhaSecreFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // parent supplies layout params, while attachToRoot stays false because the RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartilha_secre, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions come from the RecyclerView and stay below getItemCount(), which is the size of
        // this same list.
        CartilhaSecre_classe cartilhaSecretarios = CartilhaSecreLista.get(position);
        holder.capitulo.setText(Html.fromHtml(cartilhaSecretarios.getCartilhaSecreCapitulo()));
    }

    @Override
    public int getItemCount() {
        return CartilhaSecreLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView capitulo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once when the row view is made, so each bind only writes text and does no
            // lookup.
            capitulo = itemView.findViewById(R.id.textCartilhaSecreCapitulo);
        }
    }
}
