/*
 * Turns touches on a RecyclerView into item click and long-click callbacks, passing the adapter
 * position of the row under the finger. A GestureDetector sorts the events: onInterceptTouchEvent
 * feeds it events and reports a click when it returns true, as it does on a single tap-up. Long
 * presses are reported from inside the detector. Interception always returns false, so scrolling
 * and child touches stay with the RecyclerView.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickGestureListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener listener;
    private GestureDetector gestureDetector;
    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);
    }
    public ItemClickGestureListener(Context context, final RecyclerView recyclerView,OnItemClickListener listener) {
        this.listener=listener;
        gestureDetector=new GestureDetector(context,new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
            @Override
            public void onLongPress(MotionEvent e) {
                // The row is found from the press coordinates; a press between rows gives null and
                // no callback.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(child!=null&&listener!=null){
                    listener.onItemLongClick(child,recyclerView.getChildAdapterPosition(child));
                }
            }
        });

    }
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child=rv.findChildViewUnder(e.getX(),e.getY());
        // Because of short-circuit evaluation, the detector sees an event only when a child is
        // under it and a listener is set.
        if(child!=null&&listener!=null&&gestureDetector.onTouchEvent(e)){
            listener.onItemClick(child,rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
