/*
 * Lighting modes for the camera LED: STANDARD is sent as 0 and POLARIZED as 1.
 */
package torderio.xiaofulibrary.camera;

public enum MuscleMode {
    //标准光
    STANDARD,
    //偏振光
    POLARIZED
}
