/*
 * Callback contract for consumers of three-axis acceleration readings and shake forces.
 */
package com.ElraVel.FootballThrow;

public interface AccelerometerListener {

    public void onAccelerationChanged(float x, float y, float z);

    public void onShake(float force);

}
