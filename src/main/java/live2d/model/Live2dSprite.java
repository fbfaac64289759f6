/*
 * Holds the geometry, color and GL program for drawing a textured quad. The constructor allocates
 * direct float buffers and computes the bounds, while the program and its locations are built
 * lazily. getProgram compiles and links the two shaders once and caches the result in
 * shaderProgram. Each of the four Lazy fields goes through AttribLocationSupplier, which calls
 * getProgram, so whichever is read first triggers program creation. maxWidth and maxHeight are
 * observable Int properties read through the KProperty array built in the static block.
 */
package live2d.model;

import android.graphics.RectF;
import android.opengl.GLES20;

import app.gl.ShaderCompiler;
import a2.Strings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class Live2dSprite {
    /**
     * Index 0 is maxWidth and index 1 is maxHeight; the two getters depend on that order.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public ShaderCompiler shaderProgram;
    /** The shader RoomActionCoroutine kind 1 deletes; nothing creates one (shaderProgram is used). */
    public live2d.shader.SpriteShader shader;
    /**
     * RGBA factor for baseColor; it starts at 1.0 in every channel, so the fragment shader passes
     * the texture color through unchanged.
     */
    public final float[] color;
    public final FloatBuffer vertexBuffer;
    public final float[] uvCoordinates;
    public final FloatBuffer uvBuffer;
    public final RectF bounds;
    public final kotlin.properties.ObservableProperty<Integer> maxWidth;
    public final kotlin.properties.ObservableProperty<Integer> maxHeight;
    public final kotlin.Lazy positionAttrib;
    public final kotlin.Lazy uvAttrib;
    public final kotlin.Lazy textureUniform;
    public final kotlin.Lazy colorUniform;

    static {
        kotlin.jvm.internal.MutablePropertyReference1Impl maxWidthProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(Live2dSprite.class, "maxWidth", "getMaxWidth()I", 0);
        kotlin.jvm.internal.Reflection.mutableProperty1(maxWidthProperty);
        delegatedProperties = new kotlin.reflect.KProperty[]{maxWidthProperty, new kotlin.jvm.internal.MutablePropertyReference1Impl(Live2dSprite.class, "maxHeight", "getMaxHeight()I", 0)};
    }

    public Live2dSprite(float x, float y, float width, float height) {
        float[] colorValues = new float[4];
        for (int i = 0; i < 4; i++) {
            colorValues[i] = 1.0f;
        }
        this.color = colorValues;
        // 32 bytes hold 8 four-byte floats; native byte order is needed because GL reads the
        // direct buffer's memory as it is.
        ByteBuffer vertexBytes = ByteBuffer.allocateDirect(32);
        vertexBytes.order(ByteOrder.nativeOrder());
        FloatBuffer vertexFloats = vertexBytes.asFloatBuffer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vertexFloats, "asFloatBuffer(...)");
        this.vertexBuffer = vertexFloats;
        // Eight floats, matching the 8-float capacity of uvBuffer.
        this.uvCoordinates = new float[8];
        ByteBuffer uvBytes = ByteBuffer.allocateDirect(32);
        uvBytes.order(ByteOrder.nativeOrder());
        FloatBuffer uvFloats = uvBytes.asFloatBuffer();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uvFloats, "asFloatBuffer(...)");
        this.uvBuffer = uvFloats;
        // (x, y) is the centre; top is larger than bottom.
        this.bounds = new RectF(x - (width * 0.5f), y + (height * 0.5f), x + (width * 0.5f), y - (height * 0.5f));
        // Both start at 0; the empty anonymous subclasses add no change hook.
        this.maxWidth = new kotlin.properties.ObservableProperty<Integer>(0) {};
        this.maxHeight = new kotlin.properties.ObservableProperty<Integer>(0) {};
        // Each location is resolved on first access only, so the GL lookup runs on whichever
        // thread reads the field first.
        this.positionAttrib = kotlin.LazyKt.lazy(new AttribLocationSupplier(this, 0));
        this.uvAttrib = kotlin.LazyKt.lazy(new AttribLocationSupplier(this, 1));
        this.textureUniform = kotlin.LazyKt.lazy(new AttribLocationSupplier(this, 2));
        this.colorUniform = kotlin.LazyKt.lazy(new AttribLocationSupplier(this, 3));
    }

    public final int getMaxHeight() {
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return ((Number) this.maxHeight.getValue(this, property)).intValue();
    }

    public final int getMaxWidth() {
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return ((Number) this.maxWidth.getValue(this, property)).intValue();
    }

    /**
     * Returns the cached program id, creating it on the first call; if either shader fails to
     * compile (id 0), 0 is cached and every later call returns 0 without retrying.
     */
    public final int getProgram() {
        ShaderCompiler current = this.shaderProgram;
        if (current == null) {
            ShaderCompiler compiler = new ShaderCompiler();
            // 35633 is GL_VERTEX_SHADER, 35632 is GL_FRAGMENT_SHADER.
            int vertexShader = ShaderCompiler.compileShader(35633, "\n#version 100\n\nattribute vec3 position;\nattribute vec2 uv;\nvarying vec2 vuv;\n\nvoid main(void)\n{\n    gl_Position = vec4(position, 1.0);\n    vuv = uv;\n}\n\n            ");
            int fragmentShader = ShaderCompiler.compileShader(35632, "\n#version 100\n\nprecision mediump float;\n\nvarying vec2 vuv;\nuniform sampler2D texture;\nuniform vec4 baseColor;\n\nvoid main(void)\n{\n    gl_FragColor = texture2D(texture, vuv) * baseColor;\n}\n\n            ");
            int program = 0;
            if (vertexShader != 0 && fragmentShader != 0) {
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, fragmentShader);
                GLES20.glLinkProgram(program);
                // Besides linking, the first call leaves this program bound as the current
                // program.
                GLES20.glUseProgram(program);
                // Deleting after attaching is allowed because GL keeps shader objects alive while
                // a program still references them.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
                timber.log.Timber.i(Strings.concat("[Live2dSprite] Sprite shader ", program, " is created."));
            }
            compiler.programId = program;
            this.shaderProgram = compiler;
            return compiler.programId;
        }
        return current.programId;
    }
}
