/*
 * Wraps one AnimatorSet in a fluent builder. play sets the anchor animation, with adds animations
 * that start together with it, and playAnim or playAnimDelay starts the whole set. Each animation
 * is an ObjectAnimator on a float property, so the view needs a matching setter; "ScaleX", for
 * example, calls setScaleX.
 */
package com.selmenia.fangxinjob.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Builds property animations that run together:
 * createAnimator().play(view, "ScaleX", ...).with(view, "ScaleY", ...).playAnim().
 */
public class AnimUtils {

    public static AnimatorSetWrap createAnimator() {
        return new AnimatorSetWrap();
    }

    public static class AnimatorSetWrap {

        private final AnimatorSet animatorSet = new AnimatorSet();
        private AnimatorSet.Builder builder;

        /**
         * @param property     the view property, e.g. "ScaleX", "Rotation"
         * @param interpolator null keeps the default
         * @param repeatCount  -1 repeats without end
         * @param duration     one run in milliseconds
         * @param values       the values the property passes through
         */
        public AnimatorSetWrap play(View view, String property, TimeInterpolator interpolator, int repeatCount,
                                    long duration, float... values) {
            // A second call to play starts a new anchor, and later with calls join that one. The
            // earlier group still runs when the set starts.
            builder = animatorSet.play(createAnimator(view, property, interpolator, repeatCount, duration, values));
            return this;
        }

        /**
         * Runs alongside the animation given to play.
         */
        public AnimatorSetWrap with(View view, String property, TimeInterpolator interpolator, int repeatCount,
                                    long duration, float... values) {
            ObjectAnimator animator = createAnimator(view, property, interpolator, repeatCount, duration, values);
            // Called before any play, with acts like play and makes this animation the anchor.
            if (builder == null) {
                builder = animatorSet.play(animator);
            } else {
                builder.with(animator);
            }
            return this;
        }

        public void playAnim() {
            animatorSet.start();
        }

        public void playAnimDelay(long delay) {
            // The delay stays on the set, so a later playAnim also waits for it.
            animatorSet.setStartDelay(delay);
            animatorSet.start();
        }

        public void cancel() {
            animatorSet.cancel();
        }

        private static ObjectAnimator createAnimator(View view, String property, TimeInterpolator interpolator,
                                                     int repeatCount, long duration, float... values) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // repeatCount counts extra runs: 1 with a 300 ms duration runs twice, 600 ms in all.
            // With -1 the set never finishes.
            animator.setRepeatCount(repeatCount);
            animator.setDuration(duration);
            return animator;
        }
    }
}
