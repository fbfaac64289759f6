/*
 * Supplies one Cubism parameter id through the model's id manager, chosen by kind: kinds 0 to 6
 * use the framework's default ids (angle X/Y/Z, body angle X, eye ball X/Y, breath), kind 7 uses
 * ParamMouthForm, and any other kind uses ParamMouthOpenY.
 */
package live2d.model;

import com.live2d.sdk.cubism.framework.CubismDefaultParameterId;

public final class ParameterIdSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Live2dModel model;

    public ParameterIdSupplier(Live2dModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Live2dModel model = this.model;
        switch (kind) {
            case 0:
                // Nothing is cached here; every invoke call asks getIdManager again, so the
                // model's id manager must be available whenever this runs.
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.ANGLE_X.getId());
            case 1:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.ANGLE_Y.getId());
            case 2:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.ANGLE_Z.getId());
            case 3:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.BODY_ANGLE_X.getId());
            case 4:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.EYE_BALL_X.getId());
            case 5:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.EYE_BALL_Y.getId());
            case 6:
                return model.getIdManager().getId(CubismDefaultParameterId.ParameterId.BREATH.getId());
            case 7:
                // Kinds 7 and above pass literal names instead of CubismDefaultParameterId
                // entries.
                return model.getIdManager().getId("ParamMouthForm");
            default:
                return model.getIdManager().getId("ParamMouthOpenY");
        }
    }
}
