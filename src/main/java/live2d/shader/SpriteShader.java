package live2d.shader;

/**
 * A sprite's GL shader object: shaderId is its GL name, 0 when none was created.
 */
public final class SpriteShader {
    public int shaderId;
}
