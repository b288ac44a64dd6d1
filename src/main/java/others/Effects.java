/*
 * Interpolator that maps animation time to a damped cosine, which starts at 0 and oscillates
 * around 1.
 */
package others;

import android.view.animation.Interpolator;

public class Effects implements Interpolator {
  private double mAmplitude = 1;
  private double mFrequency = 10;

  public Effects(double amplitude, double frequency) {
    mAmplitude = amplitude;
    mFrequency = frequency;
  }

  @Override
  public float getInterpolation(float time) {
    // With amplitude 0.2 and frequency 20: t = 0 gives 0, and t = 1 gives 1 − e^−5·cos 20 ≈ 0.997.
    return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
        Math.cos(mFrequency * time) + 1);
  }

}
