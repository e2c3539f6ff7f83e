/*
 * Turns device sensor readings into pitch and roll angles in degrees and reports them to one
 * registered Listener. When a rotation vector sensor exists, startListening routes its events
 * through onSensorChanged into dispatchOrientation. Otherwise the inner AccSensorEventListenerImpl
 * fuses accelerometer and magnetometer readings, or falls back to an accelerometer-only angle.
 * Both rotation-matrix paths remap axes for the current display rotation before extracting angles.
 * The listener field is shared state: startListening sets it, stopListening clears it, and each
 * dispatch checks it, so no angles arrive before startListening.
 */
package com.brivivel.sydera.views.home.ticketview

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import com.brivivel.core.utils.CrashlyticsLogger
import com.brivivel.sydera.model.exception.SensorsUnavailableException
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Sensors are looked up once at construction, so a sensor missing here stays null for the object's
 * life.
 */
class OrientationListener(activity: Activity) : SensorEventListener {
    private var listener: Listener? = null

    private val windowManager: WindowManager = activity.window.windowManager
    private val sensorManager: SensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * The initial 0 equals SENSOR_STATUS_UNRELIABLE, so rotation vector events are ignored until
     * onAccuracyChanged reports a different value.
     */
    private var accuracy: Int = 0
    private var rotationVectorSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
    private var accelerometerSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var magnetometerSensor: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    /**
     * Used only when no rotation vector sensor exists.
     */
    private var accSensorListener: AccSensorEventListenerImpl =
        AccSensorEventListenerImpl()

    /**
     * Converts a rotation vector into a matrix, remaps it to the screen's orientation and sends
     * the pitch and roll angles to the listener.
     */
    private fun dispatchOrientation(values: FloatArray) {
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, values)

        val worldAxisForDeviceAxisX: Int
        val worldAxisForDeviceAxisY: Int

        val worldAxisMapping = getWorldAxisForDeviceAxisXandY()
        worldAxisForDeviceAxisX = worldAxisMapping[0]
        worldAxisForDeviceAxisY = worldAxisMapping[1]

        val adjustedRotationMatrix = FloatArray(9)
        SensorManager.remapCoordinateSystem(
            rotationMatrix,
            worldAxisForDeviceAxisX,
            worldAxisForDeviceAxisY,
            adjustedRotationMatrix
        )

        // Transform rotation matrix into azimuth/pitch/roll
        val orientation = FloatArray(3)
        // Index 0 (azimuth) is ignored; only pitch and roll are reported.
        SensorManager.getOrientation(adjustedRotationMatrix, orientation)


        // Convert radians to degrees
        val pitch = orientation[1] * -57.29578f

        // The negative factor also flips the sign, e.g. an orientation[2] of -0.5 rad becomes a
        // roll of about 28.6 degrees.
        val roll = orientation[2] * -57.29578f

        listener?.onOrientationChanged(pitch, roll)
    }

    /**
     * Maps display rotation to remap axes, with the device's Z axis standing in for Y so angles
     * are measured against an upright device; an unknown rotation falls back to the ROTATION_0
     * mapping.
     */
    private fun getWorldAxisForDeviceAxisXandY(): IntArray {
        val worldAxisForDeviceAxisX: Int
        val worldAxisForDeviceAxisY: Int
        val rotation = windowManager.defaultDisplay.rotation
        when (rotation) {
            Surface.ROTATION_0 -> {
                worldAxisForDeviceAxisX = SensorManager.AXIS_X
                worldAxisForDeviceAxisY = SensorManager.AXIS_Z
            }
            Surface.ROTATION_90 -> {
                worldAxisForDeviceAxisX = SensorManager.AXIS_Z
                worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_X
            }
            Surface.ROTATION_180 -> {
                worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_X
                worldAxisForDeviceAxisY = SensorManager.AXIS_MINUS_Z
            }
            Surface.ROTATION_270 -> {
                worldAxisForDeviceAxisX = SensorManager.AXIS_MINUS_Z
                worldAxisForDeviceAxisY = SensorManager.AXIS_X
            }
            else -> {
                worldAxisForDeviceAxisX = SensorManager.AXIS_X
                worldAxisForDeviceAxisY = SensorManager.AXIS_Z
            }
        }

        return intArrayOf(worldAxisForDeviceAxisX, worldAxisForDeviceAxisY)
    }

    /**
     * Passing the already registered listener returns early, so sensors are not registered twice;
     * the rotation vector sensor is preferred over the accelerometer and magnetometer.
     */
    fun startListening(listener: Listener) {
        if (this.listener === listener) {
            return
        }
        this.listener = listener
        if (null != rotationVectorSensor) {
            // The rate is in microseconds, so 100000 asks for about one event every 100 ms.
            sensorManager.registerListener(this, rotationVectorSensor, 100000)
        } else {
            // Both sensors go to the same inner listener, which tells them apart by sensor type.
            if (null != magnetometerSensor && null != accelerometerSensor) {
                sensorManager?.registerListener(
                    accSensorListener,
                    magnetometerSensor,
                    100_000
                )
                sensorManager?.registerListener(
                    accSensorListener,
                    accelerometerSensor,
                    100_000
                )
            } else if (null != magnetometerSensor) {
                sensorManager?.registerListener(
                    accSensorListener,
                    magnetometerSensor,
                    100_000
                )
            } else if (null != accelerometerSensor) {
                sensorManager?.registerListener(
                    accSensorListener,
                    accelerometerSensor,
                    100_000
                )
            } else {
                // With none of the three sensors there is no way to measure rotation, so the error
                // is logged and thrown to the caller.
                val e =
                    SensorsUnavailableException()
                CrashlyticsLogger.logError("Sensors not available, can't measure rotation angle", e)
                throw e
            }

        }
    }

    /**
     * Clearing listener lets a later startListening with the same listener register again instead
     * of returning early.
     */
    fun stopListening() {
        sensorManager?.unregisterListener(this)
        sensorManager?.unregisterListener(accSensorListener)

        listener = null
    }

    /**
     * Stores the latest accuracy, which onSensorChanged uses to drop unreliable readings.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (this.accuracy == accuracy) {
            return
        }
        this.accuracy = accuracy
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (listener == null || accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return
        }
        // Only rotation vector events are turned into angles here.
        if (event.sensor == rotationVectorSensor) {
            val rotationVector = event.values
            dispatchOrientation(rotationVector)
        }
    }

    /**
     * Keeps the latest accelerometer and magnetometer readings and derives angles each time an
     * accelerometer event arrives.
     */
    inner class AccSensorEventListenerImpl : SensorEventListener {

        private var accelerometerValues: FloatArray? = null
        private var magneticValues: FloatArray? = null

        /**
         * Timestamp of the last magnetometer event, in nanoseconds, used to judge whether the
         * stored magnetic reading is fresh.
         */
        private var lastSensorTimestamp: Long = 0

        var R = FloatArray(9)
        var R2 = FloatArray(9)
        var I = FloatArray(9)

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }

        /**
         * Magnetometer events only update stored state and return; accelerometer events trigger a
         * dispatch.
         */
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues = event.values
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues = event.values
                lastSensorTimestamp = event.timestamp
                return
            }

            Timber.d("diff: " + abs((lastSensorTimestamp - event.timestamp).toDouble()))

            // Fusion needs a magnetic reading within one second, e.g. a magnetometer event at t
            // and an accelerometer event at t+0.4 s fuse, but at t+1.5 s the accelerometer-only
            // angle is used.
            if (null != accelerometerValues && null != magneticValues
                && abs((lastSensorTimestamp - event.timestamp).toDouble()) < TimeUnit.SECONDS.toNanos(1)
            ) {
                dispatchFusedOrientation()

            } else if (null != accelerometerValues) {
                dispatchAccelerometerAngle()
            }
        }

        /**
         * Roll from the last fused dispatch; starts at 0, so a first roll within 1 degree of 0 is
         * not sent.
         */
        private var lastRoll: Float = 0f

        private fun dispatchFusedOrientation() {
            val success = SensorManager.getRotationMatrix(
                R,
                I,
                accelerometerValues,
                magneticValues
            )
            // getRotationMatrix reports false when it cannot build a matrix, and then nothing is
            // dispatched.
            if (success) {

                val worldAxisMapping = getWorldAxisForDeviceAxisXandY()
                val worldAxisForDeviceAxisX = worldAxisMapping[0]
                val worldAxisForDeviceAxisY = worldAxisMapping[1]

                SensorManager.remapCoordinateSystem(
                    R,
                    worldAxisForDeviceAxisX,
                    worldAxisForDeviceAxisY, R2
                )

                val orientationAngles = FloatArray(3)
                SensorManager.getOrientation(R2, orientationAngles)

                val pitch = orientationAngles[1] * -57.29578f
                val roll = orientationAngles[2] * -57.29578f
                // Only changes of more than 1 degree in roll are sent, which cuts down small
                // jitter.
                if (listener != null && abs(
                        lastRoll - roll
                    ) > 1
                ) {
                    Timber.d("roll $roll pitch: $pitch")
                    lastRoll = roll
                    listener?.onOrientationChanged(pitch, roll)
                }
            }
        }

        /**
         * Estimates a screen rotation angle from gravity alone and reports pitch as 1f, or both
         * angles as 0f when the device lies nearly flat.
         */
        private fun dispatchAccelerometerAngle() {
            accelerometerValues?.let {
                // Axes are negated before use.
                val x = -it[0]
                val y = -it[1]
                val z = -it[2]

                // Squared gravity component in the screen plane; the pitch ratio below is only
                // logged.
                val magnitude = x * x + y * y
                val pitch = magnitude / (z * z)
                // True when that component is under half of z, e.g. x=1, y=1, z=9.7 gives 8 <
                // 94.09, so the device counts as flat.
                if (4 * magnitude < z * z) {
                    listener?.onOrientationChanged(0f, 0f)
                    return
                }

                // Upright gives y=-9.8, x=0, so atan2 is 90 degrees and the angle is 0; left side
                // down gives x=-9.8, y=0, so the angle is 90.
                var angle = 57.29578f * atan2(-y, x).toFloat() - 90f

                if (listener != null) {
                    Timber.d("angle: $angle magnitude: $magnitude pitch: $pitch")
                    listener?.onOrientationChanged(1f, angle)
                }
            }
        }

    }

    /**
     * Receives angles in degrees; the accelerometer-only path sends pitch 1f with an angle as
     * roll, or 0f and 0f when flat.
     */
    interface Listener {
        fun onOrientationChanged(pitch: Float, roll: Float)
    }

    companion object {
    }
}
