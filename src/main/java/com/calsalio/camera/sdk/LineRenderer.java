/*
 * Draws each buffer as a closed line loop in solid green, through the MVP matrix the caller
 * supplies. setVertexBuffers swaps in the list to draw. draw builds the shader program lazily, on
 * its first call that has something to draw, so the program is created on the GL thread. The
 * program comes from the shared GlPrograms helper.
 */
package com.calsalio.camera.sdk;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Draws the face boxes the detector hands over (one closed line loop of x, y, z vertices per
 * buffer) in green, through the given model-view-projection matrix.
 */
public class LineRenderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "void main() {\n"
                    + "  gl_Position = uMVPMatrix * aPosition;\n"
                    + "}\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform vec4 uColor;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = uColor;\n"
                    + "}\n";

    private ArrayList<FloatBuffer> vertexBuffers = new ArrayList<>();
    private int program;

    public void setVertexBuffers(ArrayList<FloatBuffer> vertexBuffers) {
        // A null list becomes an empty one, so draw simply returns. The caller's list itself is
        // kept, so any later change to it shows in the next draw.
        this.vertexBuffers = vertexBuffers == null ? new ArrayList<FloatBuffer>() : vertexBuffers;
    }

    public void draw(float[] mvpMatrix) {
        // Returns before any GL call, so no program exists until there is something to draw.
        if (vertexBuffers.isEmpty()) {
            return;
        }
        // A valid program handle is never 0, so 0 marks that the program is not built yet.
        if (program == 0) {
            program = ExternalTextureRenderer.GlPrograms.create(VERTEX_SHADER, FRAGMENT_SHADER);
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        // RGBA opaque green.
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "uColor"), 0f, 1f, 0f, 1f);
        GLES20.glLineWidth(4f);
        GLES20.glEnableVertexAttribArray(position);
        for (FloatBuffer buffer : vertexBuffers) {
            // glVertexAttribPointer reads from the buffer's current position, so each buffer is
            // rewound first.
            buffer.position(0);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, buffer);
            // Vertex count is limit divided by 3. A box of 4 corners is 12 floats, giving 4
            // vertices, and LINE_LOOP joins the last vertex back to the first.
            GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, buffer.limit() / 3);
        }
        GLES20.glDisableVertexAttribArray(position);
    }
}
