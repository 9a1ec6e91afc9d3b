/*
 * Static hooks pass three OkHttp WebSocket events to the socket's listener: a pong read, a frame
 * sent and a ping written. Each method checks the collection switch, checks that the object is a
 * RealWebSocket, fetches its listener and calls the matching NBSWebSocketListener method. Any
 * Throwable is caught and logged with TAG, so the caller never sees an exception from these hooks.
 */
package com.networkbench.agent.impl.instrumentation;

import com.networkbench.agent.impl.okhttp3.websocket.NBSWebSocketListener;
import com.networkbench.agent.impl.util.l_2;
import com.networkbench.agent.impl.util.p_2;
import com.networkbench.agent.impl.util.y_2;

import okhttp3.internal.ws.RealWebSocket;
import okhttp3.k0_2;

import okio.ByteString;

public class NBSRealWebSocketInstrumentation {
    private static final String TAG = "NBSAgent.NBSRealWebSocketInstrumentation";

    /**
     * Returns whatever p_2.A().ac() reports; when it is false, every hook returns before touching
     * the socket.
     */
    private static boolean isCollection() {
        return p_2.A().ac();
    }



    /**
     * The pong payload is passed on unchanged.
     */
    public static void onReadPong(Object realWebSocket,ByteString payload) {
        try {
            if (!isCollection()) {
                return;
            }
            if(realWebSocket==null){return;}
            if (realWebSocket instanceof RealWebSocket) {
                // the socket's listener is read reflectively from its private "listener" field
                k0_2 callBack= (k0_2) y_2.a(realWebSocket, "listener");
                // A listener of any other type gets nothing, so only an NBSWebSocketListener
                // receives events.
                if (null ==callBack  || !(callBack instanceof NBSWebSocketListener)){
                    return;
                }
                ((NBSWebSocketListener)callBack).onReadPong(payload);
            }
        } catch (Throwable throwable) {
            l_2.a(TAG, "websocket onReadPong", throwable);
        }
    }


    /**
     * Data and formatOpcode are passed through as given, with no check of the opcode.
     */
    public static void send(Object realWebSocket,ByteString data, int formatOpcode) {
        try {
            if (!isCollection()) {
                return;
            }
            if(realWebSocket==null){return;}
            if (realWebSocket instanceof RealWebSocket) {
                // the socket's listener is read reflectively from its private "listener" field
                k0_2 callBack= (k0_2) y_2.a(realWebSocket, "listener");
                if (null ==callBack  || !(callBack instanceof NBSWebSocketListener)){
                    return;
                }
                ((NBSWebSocketListener)callBack).send(data,formatOpcode);
            }
        } catch (Throwable throwable) {
            l_2.a(TAG, "websocket send", throwable);
        }
    }


    /**
     * No payload is involved; the listener is only told that a ping frame was written.
     */
    public static void writePingFrame(Object realWebSocket) {
        try {
            if (!isCollection()) {
                return;
            }
            if(realWebSocket==null){return;}
            if (realWebSocket instanceof RealWebSocket) {
                // the socket's listener is read reflectively from its private "listener" field
                k0_2 callBack= (k0_2) y_2.a(realWebSocket, "listener");
                if (null ==callBack  || !(callBack instanceof NBSWebSocketListener)){
                    return;
                }
                ((NBSWebSocketListener)callBack).writePingFrame();
            }
        } catch (Throwable throwable) {
            // The failure is logged and swallowed, so the caller's ping path goes on.
            l_2.a(TAG, "websocket send", throwable);
        }
    }
}
