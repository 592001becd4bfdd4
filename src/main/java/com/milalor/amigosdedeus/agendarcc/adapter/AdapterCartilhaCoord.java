/*
 * Lists chapter titles from a list of CartilhaCoord_classe in a RecyclerView, one row per item.
 * The holder caches the single text view, and onBindViewHolder writes the item's title into it,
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
import com.milalor.amigosdedeus.agendarcc.CartilhaCoordFragment;
import com.milalor.amigosdedeus.agendarcc.model.CartilhaCoord_classe;

import java.util.List;

public class AdapterCartilhaCoord extends RecyclerView.Adapter<AdapterCartilhaCoord.MyViewHolder> {

    private List<CartilhaCoord_classe> cartilhaCoord;
    List<CartilhaCoord_classe> CartilhaCoordLista;
    public CartilhaCoordFragment context;

    /**
     * Binding and counting both read the list given here, kept by reference; the fragment is
     * stored in the public context field.
     */
    public AdapterCartilhaCoord(List<CartilhaCoord_classe> listacartilhaCoord, CartilhaCoordFragment cartilhaCoordFragment) {
        CartilhaCoordLista = listacartilhaCoord;
        this.context = cartilhaCoordFragment;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with parent for layout params but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cartilha_coord, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount(), so this get stays in range
        // while list changes and notifications stay in step.
        CartilhaCoord_classe cartilhaCoordenacao = CartilhaCoordLista.get(position);
        holder.capitulo.setText(Html.fromHtml(cartilhaCoordenacao.getCartilhaCoordCapitulo()));
    }

    @Override
    public int getItemCount() {
        return CartilhaCoordLista.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView capitulo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup happens once per row view, so later binds only set text on the cached
            // view.
            capitulo = itemView.findViewById(R.id.textCartilhaCoordCapitulo);
        }
    }
}
