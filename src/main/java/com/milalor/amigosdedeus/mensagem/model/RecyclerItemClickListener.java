/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. A GestureDetector
 * built in the constructor classifies each gesture. onInterceptTouchEvent finds the child view
 * under the touch and reports a tap when the detector confirms one. Long presses are reported from
 * inside the detector's onLongPress. Both callbacks receive the child view and its adapter
 * position.
 */
package com.milalor.amigosdedeus.mensagem.model;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    /**
     * Because this interface extends AdapterView.OnItemClickListener, implementers must also
     * supply the four-argument onItemClick, even though this class never calls it.
     */
    public interface OnItemClickListener extends AdapterView.OnItemClickListener {

        public void onItemClick( View view, int position );

        public void onLongItemClick( View view, int position );

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {

        View childView = view.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector returns true here only when a gesture ends in a single tap up. In that case
        // the event is consumed so the RecyclerView does not also handle it.
        if(childView != null && mListener != null && mGestureDetector.onTouchEvent(motionEvent)) {

            mListener.onItemClick(childView, view.getChildAdapterPosition(childView) );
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

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {

        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true marks the tap as handled, which is what makes onTouchEvent return
                // true in the intercept check above.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {

                // Long presses are reported here rather than in onInterceptTouchEvent, because the
                // detector fires onLongPress on its own timer while the finger is still down.
                View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());

                if(childView != null && mListener != null) mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
        });

    }
}
