/*
 * Holds the date, name, city and email TextViews of a row. They are looked up once when the row
 * view is created, and AdapterMilAmigos fills them on each bind.
 */
package com.milalor.amigosdedeus.amigosrcc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.amigosdedeus.R;

public class MyViewHolder extends RecyclerView.ViewHolder {

    TextView mensagem, data, nome,cidade,email;


    public MyViewHolder(@NonNull View itemView) {
        super(itemView);

        data = itemView.findViewById(R.id.textAdapterData);
        nome = itemView.findViewById(R.id.textAdapterNome);
        cidade = itemView.findViewById(R.id.Cidade);
        email = itemView.findViewById(R.id.Email);
    }
}
