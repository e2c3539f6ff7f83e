/*
 * Turns sensor readings into pitch and roll angles in degrees, adjusted for the current screen
 * rotation, and pushes them to a single Listener. setListener picks the source. If a rotation
 * vector sensor exists, its events are handled by this class. Otherwise accelerometer and
 * magnetometer events go to the inner listener. The inner listener uses a full rotation matrix
 * when the magnetometer reading is under a second old, and a gravity-only estimate otherwise. stop
 * unregisters both sensor listeners and drops the listener. Every registration asks for a 100 ms
 * sampling period.
 */
package com.sydera.views.home.ticketview;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.sydera.utils.CLog;

import java.util.concurrent.TimeUnit;

public class OrientationListener implements SensorEventListener {

    private static String TAG = OrientationListener.class.getCanonicalName();

    public interface Listener {
        void onOrientationChanged(float pitch, float yaw);
    }

    /**
     * Keeps the latest accelerometer and magnetometer arrays between events. Only accelerometer
     * events trigger a computation; magnetometer events just refresh the stored reading and its
     * timestamp.
     */
    class AccSensorEventListenerImpl implements SensorEventListener {

        float[] accelValues;
        float[] magnetValues;
        long magnetTimestamp;
        float[] rotationMatrix = new float[9];
        float[] remappedMatrix = new float[9];
        float[] inclinationMatrix = new float[9];
        /**
         * Last roll sent from the rotation-matrix path. It starts at 0, so a first roll between -1
         * and 1 degree is not sent.
         */
        private float lastRoll;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                accelValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetValues = event.values;
                magnetTimestamp = event.timestamp;
                return;
            }

            {
                Log.d(TAG, "diff: " + Math.abs(magnetTimestamp -event.timestamp));
                //Use magnetometer from last read within 1 second
                if (accelValues != null && magnetValues != null && Math.abs(magnetTimestamp - event.timestamp) < TimeUnit.SECONDS.toNanos(1)) {
                    updateFromRotationMatrix();
                } else if (accelValues != null) {
                    updateFromGravity();
                }

            }

        }

        /**
         * Estimates roll from gravity alone. It sends pitch as a constant 1 when the device is
         * tilted enough, and 0,0 when the device lies close to flat.
         */
        private void updateFromGravity() {
            float ax = -accelValues[0];
            float ay = -accelValues[1];
            float az = -accelValues[2];

            float magnitudeXY = ax * ax + ay * ay;
            float magnitudeZ = az * az;
            // Tilted enough means the in-plane component is at least half the vertical one, about
            // 26.6 degrees from flat. Lying flat, a reading of (0, 0, 9.81) gives 0 against 96.2,
            // so 0,0 is reported.
            if (4.0f * magnitudeXY >= magnitudeZ) {
                // Held upright in portrait, the accelerometer reads about (0, 9.81, 0). That gives
                // ax 0 and ay -9.81, so atan2(9.81, 0) is 90 degrees, and subtracting 90 yields a
                // roll of 0.
                float roll = (float) Math.atan2(-ay, ax) * RAD_DEG - 90;

                if (listener != null) {
                    Log.d(TAG, "angle: " + roll + " magnitude: " + (magnitudeXY) + " pitch: " + magnitudeXY / magnitudeZ);
                    listener.onOrientationChanged(1f, roll);
                }

            } else if (listener != null) {
                // Near flat reports 0,0.
                listener.onOrientationChanged(0f, 0f);
            }
        }

        private void updateFromRotationMatrix() {

            // getRotationMatrix returns false when the readings cannot produce a matrix, for
            // example in free fall; nothing is sent then.
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, accelValues,
                    magnetValues)) {
                {

                    int[] worldAxes = getWorldAxisForDeviceAxisXandY();
                    int axis_x = worldAxes[0], axis_y = worldAxes[1];
                    SensorManager.remapCoordinateSystem(rotationMatrix, axis_x, axis_y, remappedMatrix);
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(remappedMatrix, orientation);

                    // Angles arrive in radians. Multiplying by -RAD_DEG converts them and flips
                    // the sign, so 0.5 rad becomes about -28.6 degrees.
                    float pitch = orientation[1] * -RAD_DEG; //  pitch, -90 to 90
                    float roll = orientation[2] * -RAD_DEG; // roll, -180 to 180

                    // Filters small changes. With lastRoll at 10, a roll of 10.8 is skipped, while
                    // 11.5 is sent and stored.
                    if (listener != null && (Math.abs(lastRoll - roll) > 1)) {

                        Log.d(TAG, "roll " + roll + " pitch: " + pitch);
                        this.lastRoll = roll;
                        listener.onOrientationChanged(pitch, roll);
                    }

                }
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    private Listener listener;

    private final WindowManager windowManager;
    private final SensorManager sensorManager;
    @Nullable private final Sensor rotationSensor;
    @Nullable private final Sensor accelerometerSensor;
    @Nullable
    private final Sensor magnetometerSensor;

    public OrientationListener(Activity activity) {
        windowManager = activity.getWindow().getWindowManager();
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accListener = new AccSensorEventListenerImpl();
    }

    /**
     * Setting the same listener again is a no-op, so the sensors are not registered twice for it.
     */
    public void setListener(Listener listener) {
        if (this.listener == listener) {
            return;
        }

        this.listener = listener;

        if (rotationSensor == null) {
            Log.w(TAG, "Rotation vector sensor not available; will not provide orientation data, using accelorometer instead");

            //Fall back to accelerometer and magnetometer
            if (magnetometerSensor != null) {
                // Both sensors feed the same inner listener at a 100,000 microsecond period. Only
                // accelerometer events drive updates, so without an accelerometer nothing is
                // computed.
                sensorManager.registerListener(accListener, magnetometerSensor, 100000);
            }

            if (accelerometerSensor != null) {
                sensorManager.registerListener(accListener, accelerometerSensor, 100000);
            } else {
                CLog.error(TAG, null, new Exception("accelerometer sensor unavailable"));
            }
        } else {
            // delay is in microseconds
            sensorManager.registerListener(this, rotationSensor, 100000);
        }

    }

    public void stop() {
        // Unregisters both this object and the inner listener from all their sensors, which covers
        // whichever path setListener chose.
        sensorManager.unregisterListener((SensorEventListener) this);
        sensorManager.unregisterListener(accListener);
        listener = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (accuracy != this.accuracy) {
            this.accuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener == null) return;
        // The accuracy field starts at 0, which is the value of SENSOR_STATUS_UNRELIABLE. Rotation
        // events are therefore skipped until an accuracy change reports another value.
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) return;
        if (event.sensor == rotationSensor) {
            handleRotationVector(event.values);
        }
    }

    /**
     * Degrees per radian, about 57.2958.
     */
    private static final float RAD_DEG = (float) (180.0f / Math.PI);

    /**
     * Same conversion as the inner rotation-matrix path but with no change filter: every reliable
     * rotation vector event is passed on.
     */
    private void handleRotationVector(float[] values) {

        float[] matrix = new float[9];
        SensorManager.getRotationMatrixFromVector(matrix, values);
        int[] worldAxes = getWorldAxisForDeviceAxisXandY();
        int axis_x = worldAxes[0];
        int axis_y = worldAxes[1];

        float[] remappedR = new float[9];
        SensorManager.remapCoordinateSystem(matrix, axis_x, axis_y, remappedR);

        float orientation[] = new float[3];
        SensorManager.getOrientation(remappedR, orientation);

        float pitch = orientation[1] * -RAD_DEG; //  pitch, -90 to 90
        float roll = orientation[2] * -RAD_DEG; // roll, -180 to 180

        listener.onOrientationChanged(pitch, roll);
    }

    /**
     * Chooses remap axes so the angles follow the screen as displayed. In natural rotation, device
     * X stays X and device Y maps to world Z. Each other rotation turns that pair by a further
     * quarter turn.
     */
    private int[] getWorldAxisForDeviceAxisXandY(){
        int[] worldAxes = new int[2];
        switch (windowManager.getDefaultDisplay().getRotation())
        {
            case Surface.ROTATION_90:
                worldAxes[0] = SensorManager.AXIS_Z;
                worldAxes[1] = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                worldAxes[0] = SensorManager.AXIS_MINUS_X;
                worldAxes[1] = SensorManager.AXIS_MINUS_Z;
                break;
            case Surface.ROTATION_270:
                worldAxes[0] = SensorManager.AXIS_MINUS_Z;
                worldAxes[1] = SensorManager.AXIS_X;
                break;
            default:
                worldAxes[0] = SensorManager.AXIS_X;
                worldAxes[1] = SensorManager.AXIS_Z;
                break;
        }

        return worldAxes;
    }

    /**
     * Last accuracy reported for the rotation vector sensor, which is the only sensor registered
     * to this object.
     */
    private int accuracy;
    AccSensorEventListenerImpl accListener;
}
