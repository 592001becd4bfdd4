/*
 * Turns touches on RecyclerView rows into per-item callbacks. onInterceptTouchEvent finds the row
 * under the touch and feeds the event to a GestureDetector. When the detector reports a completed
 * single tap, the row's adapter position goes to onItemClick. The same detector catches long
 * presses and reports them through onLongItemClick.
 */
package com.milalor.amigosdedeus.oracoes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;
    GestureDetector mGestureDetector;

    /**
     * Implementers must also supply AdapterView's onItemClick, which this class never calls.
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener {
        public void onItemClick(View view, int posicao);
        public void onLongItemClick(View view, int posicao);

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {

        // Null when the touch lands between rows or past the last one.
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

        // Because onSingleTapUp returns true, this passes on the up event that ends a tap on a
        // row.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            // A child not bound to an adapter position (RecyclerView.NO_POSITION, -1, while the list
            // refreshes) has no item to open, so the tap is dropped.
            if (recyclerView.getChildAdapterPosition(childView) != RecyclerView.NO_POSITION) {
                mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }

            // Intercepting means the row's own child views do not also handle this tap.
            return true;

        }

        return false;
    }

    /**
     * Left empty because taps are fully handled while intercepting.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(Context c, final RecyclerView recyclerView, OnItemClickListener listener) {

        mListener = listener;

        mGestureDetector = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) { //toque simples conta como clique no item
                return true;
            }
            @Override
            public void onLongPress(MotionEvent e) {

                View childTouch = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (childTouch != null && mListener != null) {

                    // The position is not checked, so onLongItemClick can receive
                    // RecyclerView.NO_POSITION (-1).
                    mListener.onLongItemClick(childTouch, recyclerView.getChildAdapterPosition(childTouch));

                }
            }
        });
    }
}
