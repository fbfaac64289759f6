// Stand-in for the Live2D Cubism SDK for Java (default parameter ids); no registry serves it.
package com.live2d.sdk.cubism.framework;

public final class CubismDefaultParameterId {
    public enum ParameterId {
        ANGLE_X("ParamAngleX"),
        ANGLE_Y("ParamAngleY"),
        ANGLE_Z("ParamAngleZ"),
        BODY_ANGLE_X("ParamBodyAngleX"),
        BREATH("ParamBreath"),
        EYE_BALL_X("ParamEyeBallX"),
        EYE_BALL_Y("ParamEyeBallY");

        private final String id;

        ParameterId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    private CubismDefaultParameterId() {
    }
}
