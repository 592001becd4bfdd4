/*
 * Converts raw touches on a RecyclerView into item click and long-click callbacks. Each
 * intercepted event is fed to a GestureDetector; when it reports a single tap-up, the child under
 * the touch and its adapter position go to onItemClick and the event is consumed. Long presses
 * reach onLongItemClick through the detector's own callback. Touches over empty space, or with no
 * listener set, pass through.
 */
package com.milalor.amigosdedeus.pregacoes.model;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;

    /**
     * Extending AdapterView.OnItemClickListener also obliges implementers to provide its
     * four-argument onItemClick.
     */
    public interface OnItemClickListener  extends AdapterView.OnItemClickListener{
        public void onItemClick(View view, int position);
        public void onLongItemClick(View view, int position);
    }

    GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(childView != null && mListener != null){
                    mListener.onLongItemClick(childView,recyclerView.getChildAdapterPosition(childView));
                }

            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(),e.getY());
        // The detector sees only events over a child, and only while a listener is set.
        if(childView != null && mListener != null && mGestureDetector.onTouchEvent(e)){
            mListener.onItemClick(childView,rv.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }


}
