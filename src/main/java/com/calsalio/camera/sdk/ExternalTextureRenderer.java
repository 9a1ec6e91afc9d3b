/*
 * Draws an external OES texture over a full-screen quad. The constructor compiles and links the
 * shader pair through GlPrograms and builds direct float buffers for the quad corners and the
 * texture coordinates. It picks the coordinate set once, from the orientation passed in. Each draw
 * call then binds that program, the texture and both buffers, and feeds the caller's 4x4 texture
 * matrix to the vertex shader. GlPrograms is also used by LineRenderer. Construction and draw both
 * issue GL calls, so they need a current GL context on the calling thread.
 */
package com.calsalio.camera.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the camera's external (OES) texture over the whole viewport, applying the texture
 * transform of the SurfaceTexture; in landscape the texture coordinates are turned a quarter.
 */
public class ExternalTextureRenderer {
    /**
     * Positions are already in clip space, so they pass through unchanged; only the texture
     * coordinate goes through the matrix, and just its xy part is kept.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";
    /**
     * An external texture can only be sampled through samplerExternalOES, and that type requires
     * the extension directive on the first line.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
                    + "}\n";
    /**
     * Corners in triangle-strip order (bottom-left, bottom-right, top-left, top-right), so four
     * vertices make two triangles that cover clip space from -1 to 1.
     */
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Pairs one-to-one with POSITIONS, so texture corner (0,0) lands on the bottom-left of the
     * screen.
     */
    private static final float[] TEX_PORTRAIT = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * Bottom-left samples (1,0), bottom-right samples (1,1), top-left samples (0,0) and top-right
     * samples (0,1), which turns the image a quarter relative to the portrait set.
     */
    private static final float[] TEX_LANDSCAPE = {1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f};

    private final int textureId;
    private final int program;
    private final FloatBuffer positions;
    private final FloatBuffer texCoords;

    public ExternalTextureRenderer(Context context, int textureId, int orientation) {
        this.textureId = textureId;
        program = GlPrograms.create(VERTEX_SHADER, FRAGMENT_SHADER);
        positions = GlPrograms.floats(POSITIONS);
        // Chosen once. Any value other than ORIENTATION_LANDSCAPE gets the portrait set, and a
        // later rotation needs a new renderer.
        texCoords = GlPrograms.floats(orientation == Configuration.ORIENTATION_LANDSCAPE ? TEX_LANDSCAPE : TEX_PORTRAIT);
    }

    public void draw(float[] texMatrix) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // texMatrix must hold at least 16 floats in column-major order, because transpose is
        // false.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(position);
        // Two floats per vertex, and stride 0 means the floats are tightly packed.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        // Four vertices, matching the four corners in each buffer.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        // Leaves no external texture bound on unit 0 for whatever draws next.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /** Shader compiling and buffer helpers shared by the camera SDK's renderers. */
    static final class GlPrograms {
        private GlPrograms() {
        }

        /**
         * Returns the linked program handle; both shader handles stay attached to it.
         */
        static int create(String vertexSource, String fragmentSource) {
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertexSource));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
            GLES20.glLinkProgram(program);
            return program;
        }

        private static int shader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        static FloatBuffer floats(float[] values) {
            // Four bytes per float, so 8 floats take 32 bytes. The buffer is direct and in native
            // order so GL can read the floats straight from that memory.
            FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // put leaves the position at the end; rewinding makes GL start reading at the first
            // float.
            buffer.put(values).position(0);
            return buffer;
        }
    }
}
