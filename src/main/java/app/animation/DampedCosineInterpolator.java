/*
 * Eases animation progress n as 1 − e^(−n/decay)·cos(frequency·n), swinging around 1 with
 * shrinking amplitude.
 */
package app.animation;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator
{
    private double decay;
    private double frequency;
    
    public DampedCosineInterpolator(final double decay, final double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }
    
    public float getInterpolation(final float n) {
        // At n = 0 this yields 1 − 1·cos 0 = 0, so the curve starts at 0.
        return (float)(Math.pow(2.718281828459045, -n / this.decay) * -1.0 * Math.cos(this.frequency * n) + 1.0);
    }
}
