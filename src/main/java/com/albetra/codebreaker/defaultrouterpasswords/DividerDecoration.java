/*
 * Draws the theme's list divider after each visible child of a RecyclerView, either under each row
 * or to the right of each column, and reserves matching space for it. Both constructors read the
 * drawable from the theme's list-divider attribute and then check the orientation through
 * setOrientation. getItemOffsets adds the divider's intrinsic height or width to each item's
 * bottom or right edge, and onDraw paints into that same gap, so both depend on the same
 * orientation and drawable size.
 */
package com.albetra.codebreaker.defaultrouterpasswords;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds a single attribute, so the drawable is read back from index 0 of the TypedArray.
     */
    private static final int [] ATTRS=new int[]{
            android.R.attr.listDivider
    };
    public DividerDecoration(Asus activity,int orientation){
        // The TypedArray is recycled as soon as the drawable is read, and setOrientation runs
        // last, so an invalid orientation throws only after the divider is already set.
        final TypedArray styledAttributes=activity.obtainStyledAttributes(ATTRS);
        divider=styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Does the same steps as the other constructor; only the activity parameter type differs.
     */
    public DividerDecoration(MainActivity activity,int orientation) {
        final TypedArray styledAttributes=activity.obtainStyledAttributes(ATTRS);
        divider=styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        setOrientation(orientation);
    }

    /**
     * Holds either HORIZONTAL_LIST or VERTICAL_LIST, because setOrientation rejects every other
     * value.
     */
    private int orientation;
    private  Drawable divider;
    public static final int HORIZONTAL_LIST=0;
    public static final int VERTICAL_LIST=1;

    public void setOrientation(int orientation){
        // Only 0 and 1 pass, so a value of 2 throws IllegalArgumentException and the previous
        // orientation stays.
        if(orientation!=HORIZONTAL_LIST&&orientation!=VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation=orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL_LIST draws columns, and setOrientation guarantees that
        // this means HORIZONTAL_LIST.
        if(orientation==VERTICAL_LIST){
            drawVertical(c,parent);
        }else{
            drawHorizontal(c,parent);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(orientation== VERTICAL_LIST){
           // Only the bottom is padded, so one divider sits under every row, including the last
           // one.
           outRect.set(0,0,0,divider.getIntrinsicHeight());
        }else{
            outRect.set(0,0,divider.getIntrinsicWidth(),0);
        }
    }
    public void drawVertical(Canvas c,RecyclerView parent){
        // The divider spans the parent's width inside its horizontal padding; for example, a width
        // of 1080 with 16 px padding on each side gives left 16 and right 1064.
        final int left=parent.getPaddingLeft();
        final int right=parent.getWidth()-parent.getPaddingRight();
        final int child=parent.getChildCount();
        for(int i=0;i<child;i++){
            final View children=parent.getChildAt(i);
            final RecyclerView.LayoutParams params=(RecyclerView.LayoutParams)children.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the offset reserved by
            // getItemOffsets; a 2 px divider under a child ending at 300 with margin 0 covers 300
            // to 302.
            final int top=children.getBottom()+params.bottomMargin;
            final int bottom=top+divider.getIntrinsicHeight();
            divider.setBounds(left,top,right,bottom);
            divider.draw(c);
        }
    }

    public  void drawHorizontal(Canvas c, RecyclerView parent) {
        // Mirrors drawVertical with the axes swapped: the divider spans the height inside the
        // vertical padding and starts past the child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
