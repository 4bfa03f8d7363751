package com.albetra.codebreaker.defaultrouterpasswords;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.animation.ScaleAnimation;

import java.util.Random;

public class ItemAnimations {
    /**
     * Slides the item view into place over 500 ms, from 200 px below when L2D is true or from 200
     * px above when it is false, while it grows from its centre over up to 500 ms.
     */
    public static void animateItem(RecyclerView.ViewHolder view, boolean L2D) {
        AnimatorSet yAnim = new AnimatorSet();
        ObjectAnimator moveY;
        if (L2D) {
            moveY = ObjectAnimator.ofFloat(view.itemView, "translationY", 200, 0);
        } else {
            moveY = ObjectAnimator.ofFloat(view.itemView, "translationY", -200, 0);
        }
        moveY.setDuration(500);

        ObjectAnimator moveX = ObjectAnimator.ofFloat(view.itemView, "translationX", -50, 50, -30,
                30, -20, 20, -5, 5, 0);

        moveX.setDuration(1000);



        yAnim.playTogether(moveY);
        yAnim.start();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f);
        // nextInt(501) gives a duration from 0 to 500 ms, inclusive.
        scaleAnimation.setDuration(new Random().nextInt(501));
        view.itemView.startAnimation(scaleAnimation);


    }
}
