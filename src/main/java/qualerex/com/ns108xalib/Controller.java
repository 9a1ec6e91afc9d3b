/*
 * Reads a device data stream on a background thread and feeds it into a CircleBuffer, which
 * consumers drain through uvcReceive. startCapture launches the thread, and the thread reads
 * 65536-byte chunks. Each chunk opens with a 512-byte block: a block that does not end with the
 * endDescriptor marker is passed on, while a marked block is either dropped or, if it carries the
 * stop header, ends capture. cameraRunning, guarded by the Controller monitor, stops a second
 * thread from running at the same time. The latches let callers wait for the thread to start and
 * to finish.
 */
package qualerex.com.ns108xalib;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

public class Controller {
    private static final byte[] stopEventHeader= new byte[] {0x53, 0x54, 0x4F, 0x50};//"STOP" string
    private static final byte[] endDescriptor= new byte[] {0x4E, 0x4F, 0x52, 0x45, 0x4C, 0x53, 0x59, 0x53};//"QUALEREX" string;
    /**
     * The "QUALEREX" marker fills the last 8 bytes of a 512-byte block, starting at offset 504.
     */
    private final int END_DESCRIPTOR_OFFSET=512-endDescriptor.length;
    long readsize=0;
    /**
     * Shared scratch buffer for every read; its first 512 bytes hold the block inspected by
     * checkTail and stopEvent.
     */
    byte[] readBuff = new byte[16384];
    /**
     * Starts true, so no loop runs until startCapture clears it; the capture thread sets it again
     * on a stop block or a read failure, which ends the outer loop.
     */
    private volatile boolean closeCamera = true;
    private volatile boolean cameraRunning;
    private CircleBuffer circleBuffer;
    private FileInputStream fin;
    /**
     * Counted down when a capture thread that actually ran finishes, whether it ended on a stop
     * block or an exception.
     */
    private CountDownLatch stopCapLatch=new CountDownLatch(1);
    boolean needAbandon =false;
    NS108XAccDevice ns108XAccDevice;
    /**
     * 初始化circleBuffer和线程控制变量
     *
     * @param circleBuffer
     */
    public Controller(NS108XAccDevice ns108XAccDevice,CircleBuffer circleBuffer, FileInputStream fin) {
        this.circleBuffer = circleBuffer;
        this.fin = fin;
        setCameraRunning(false);
        needAbandon =false;
        this.ns108XAccDevice=ns108XAccDevice;
    }
    /**
     * Sets no buffer or input stream; with this constructor circleBuffer and fin stay null.
     */
    public Controller(NS108XAccDevice ns108XAccDevice){
        stopCapLatch=new CountDownLatch(1);
        setCameraRunning(false);
        needAbandon =false;
        this.ns108XAccDevice=ns108XAccDevice;
    }
    /**
     * 获取摄像头锁资源
     *
     * @return
     */
    protected synchronized boolean isCameraRunning() {
        return cameraRunning;
    }

    /**
     * 设置摄像头锁资源
     *
     * @param flag
     */
    protected synchronized void setCameraRunning(boolean flag) {
        cameraRunning = flag;
    }
    /**
     * 打开线程截取数据
     *
     * @param readUntilBulkTransferLatch
     * @param start
     */
    protected synchronized void startCapture(CountDownLatch readUntilBulkTransferLatch, CountDownLatch start) {
        // Cleared before the thread starts so its loop runs. readUntilBulkTransferLatch is
        // released once the thread begins or finds another already running, and start is released
        // when the thread ends.
        closeCamera = false;
        new Thread(new CameraCapatureThread(readUntilBulkTransferLatch, start)).start();
    }
    /**
     * Consumer side: drains bytes the capture thread wrote into circleBuffer.
     */
    protected int uvcReceive(byte[] buff, int size) {
        return circleBuffer.readBytes(buff, size);
    }
    /**
     * 相机中执行的线程
     *
     */
    class CameraCapatureThread implements Runnable {
        CountDownLatch latch;
        CountDownLatch latchStop;

        public CameraCapatureThread(CountDownLatch latch, CountDownLatch latchStop) {
            this.latch = latch;
            this.latchStop = latchStop;
        }

        @Override
        public void run() {
            // Check and set happen under the Controller monitor, so of two threads started back to
            // back only one can pass; the other releases both latches and exits without touching
            // the stream.
            synchronized (Controller.this) {
                if (isCameraRunning()) {
                    latchStop.countDown();
                    latch.countDown();
                    return;
                }
                setCameraRunning(true);
            }

            // Released only after cameraRunning is set, so a waiting caller sees capture marked
            // running.
            latch.countDown();

            while(!closeCamera){

                int acu=0;
                // E.g. after the 512-byte opening read, acu goes 512, 16896, 33280, 49664, and a
                // final 15872-byte read reaches 65536.
                int chunkLength=65536;
                // skip is 1 only for the first read of each chunk.
                int skip=1;
                while(acu<chunkLength){//chunkLength-acu==0时，退出循环

                    try {
                        int readSize=0;

                        if(skip==1){//读取stop header or EOF正常进入这个if分支
                            readSize=fin.read(readBuff,0,512);//读取512字节数据
                            needAbandon =checkTail();
                            // A marked block is never written to circleBuffer. A stop block ends
                            // capture; any other marked block adds nothing to acu, so that chunk
                            // then takes a full 65536 data bytes in four 16384-byte reads.
                            if(needAbandon){
                                if(stopEvent()){
                                    closeCamera = true;
                                    break;
                                }
                                else{
                                    readSize=0;
                                }
                            }
                            else {
                                circleBuffer.writeBytes(readBuff, readSize);
                            }
                            skip=0;
                        }
                        else{
                            readSize=fin.read(readBuff,0,(chunkLength-acu>16384)?16384:chunkLength-acu);//readSize是chunkLength-acu或者16384 中较小的一个
                            // A negative count means end of stream; throwing here routes it down
                            // the same shutdown path as a read error.
                            if(readSize<0){
                                throw new IOException("end of stream");
                            }
                            circleBuffer.writeBytes(readBuff,readSize);//每次传进circleBuffer最少0字节，最多是16384字节

                        }
                        acu+=readSize;
                    } catch (IOException e) {//这个地方代表数据读取异常
                        // Waits 50 ms before probing the USB link, and sets the charging flag on
                        // circleBuffer only if the device still reports a connection.
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e1) {
                        }
                        if(ns108XAccDevice.checkUsbConn()){
                            circleBuffer.setIsCharging(true);
                        }
                        // Marks the buffer stopped and signals its not-empty condition under its
                        // lock, so a consumer blocked in a read wakes and sees the stop instead of
                        // waiting forever.
                        circleBuffer.setStoped(true);
                        circleBuffer.getLock().lock();
                        circleBuffer.signalNotEmptyCondition();
                        circleBuffer.getLock().unlock();
                        // Releasing both latches and clearing cameraRunning lets waiters proceed
                        // and a later startCapture launch a fresh thread.
                        stopCapLatch.countDown();
                        closeCamera = true;
                        setCameraRunning(false);
                        latchStop.countDown();
                        return;

                    }catch (Exception e){//这个地方代表未知异常
                        // Same shutdown as the IOException path, but without the delay or the
                        // connection check.
                        circleBuffer.setStoped(true);
                        circleBuffer.getLock().lock();
                        circleBuffer.signalNotEmptyCondition();
                        circleBuffer.getLock().unlock();
                        stopCapLatch.countDown();
                        closeCamera = true;
                        setCameraRunning(false);
                        latchStop.countDown();
                        return;
                    }
                }
            }
            // Normal exit after a stop block: reset state and release both waiting latches.
            readsize=0;
            setCameraRunning(false);
            latchStop.countDown();
            stopCapLatch.countDown();
        }

    }
    /**
     * 检查是否截取了正确的帧长度
     * @return boolean
     */
    private boolean checkTail(){
        // Returns false at the first byte that differs from endDescriptor.
        for(int i=0;i<endDescriptor.length;i++){
            if(endDescriptor[i]!=readBuff[END_DESCRIPTOR_OFFSET+i])
                return false;
        }
        return true;
    }
    /**
     * 检查停止事件头
     *
     * @return
     */
    private boolean stopEvent() {
        // Only consulted after checkTail has matched; the header must sit at bytes 32 to 35 of the
        // block.
        for (int i = 0; i < stopEventHeader.length; i++) {
            if (stopEventHeader[i] != readBuff[i + 32])
                return false;

        }
        return true;
    }

}
