package base;

import kotlin.jvm.functions.Function6;

/**
 * The function type of a suspend lambda with five parameters (the continuation is the sixth), as
 * MenuStateCalculator implements it: TransformFlow calls it with the latest values of five flows.
 */
public interface CallableReference extends Function6<Object, Object, Object, Object, Object, Object, Object> {
}
