/*
 * Holds the integer command codes that identify Bluetooth instructions; each code fits in one
 * byte, from 0x01 to 0x13.
 */
package torderio.xiaofulibrary.ble;

/**
 * 蓝牙指令命令字
 */
public class XFBleConstans {
    public static final int CMD_设备绑定 = 0x01;
    /**
     * 查询测肤仪当前电量
     */
    public static final int CMD_设备电量  = 0x02;
    public static final int CMD_公共WIFI模式 = 0x03;
    public static final int CMD_AP模式 = 0x04;
    public static final int CMD_WIFI状态查询  = 0x07;
    public static final int CMD_OV开启关闭  = 0x09;
    public static final int CMD_设备版本信息  = 0x0E;
    /**
     * The codes are not contiguous; values such as 0x05 and 0x06 have no constant here.
     */
    public static final int CMD_核心固件升级  = 0x0F;
    /**
     * 关机
     */
    public static final int CMD_关机 = 0x10;
    /**
     * 获取是否需要校准
     */
    public static final int CMD_是否需要校准  = 0x12;
    /**
     * 验证测肤仪
     */
    public static final int CMD_校验测肤仪  = 0x13;
}
