// Stand-in for the Live2D Cubism SDK for Java (parameter/part/drawable id); no registry serves it.
package com.live2d.sdk.cubism.framework.id;

public final class CubismId {
    private final String id;

    CubismId(String id) {
        this.id = id;
    }

    public String getString() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CubismId && ((CubismId) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
