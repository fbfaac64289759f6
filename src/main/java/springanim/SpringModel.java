/*
 * Advances a damped spring analytically and keeps no state between calls. step() takes the
 * displacement from finalPosition and evaluates the closed-form motion after deltaMillis. It picks
 * the overdamped, critical or underdamped form by dampingRatio, and callers feed each result back
 * in as the next start.
 */
package springanim;

/**
 * A damped spring toward finalPosition (as dynamicanimation's SpringForce): stiffness, damping
 * ratio, and the value and speed under which a motion counts as settled.
 */
public final class SpringModel {
    /**
     * Double.MAX_VALUE means no target has been set yet, and SpringMotion.start sets the target.
     */
    public double finalPosition = Double.MAX_VALUE;
    /**
     * This gives a natural frequency of sqrt(1500), about 38.73 rad/s.
     */
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double valueThreshold = 0.75;
    /**
     * This works out to 46.875.
     */
    public double velocityThreshold = 0.75 * 62.5;

    /** Position and speed after deltaMillis, starting from value and velocity. */
    public MotionState step(double value, double velocity, long deltaMillis) {
        double naturalFreq = Math.sqrt(stiffness);
        // The solution is in seconds, so 16 ms becomes 0.016.
        double deltaT = deltaMillis / 1000.0;
        double displacement0 = value - finalPosition;
        double displacement;
        double currentVelocity;
        if (dampingRatio > 1.0) {
            // Example with ratio 2: root is about 67.08, which gives decay rates of about -10.38
            // and -144.54.
            double root = naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1.0);
            double gammaPlus = -dampingRatio * naturalFreq + root;
            double gammaMinus = -dampingRatio * naturalFreq - root;
            // The coefficients are chosen so that at t=0 the displacement equals displacement0 and
            // the velocity equals the given velocity.
            double coeffB = (gammaMinus * displacement0 - velocity) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            currentVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (dampingRatio == 1.0) {
            double coeffA = displacement0;
            double coeffB = velocity + naturalFreq * displacement0;
            double decay = Math.exp(-naturalFreq * deltaT);
            displacement = (coeffA + coeffB * deltaT) * decay;
            currentVelocity = (coeffA + coeffB * deltaT) * decay * -naturalFreq + coeffB * decay;
        } else {
            // At the default ratio of 0.5, this is 38.73*sqrt(0.75), about 33.54 rad/s.
            double dampedFreq = naturalFreq * Math.sqrt(1.0 - dampingRatio * dampingRatio);
            double cosCoeff = displacement0;
            double sinCoeff = (dampingRatio * naturalFreq * displacement0 + velocity) / dampedFreq;
            double decay = Math.exp(-dampingRatio * naturalFreq * deltaT);
            displacement = decay * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            // This is the time derivative of the displacement expression above.
            currentVelocity = displacement * -naturalFreq * dampingRatio + decay * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        MotionState state = new MotionState();
        // Adding finalPosition turns the displacement back into an absolute value.
        state.value = (float) (displacement + finalPosition);
        state.velocity = (float) currentVelocity;
        return state;
    }
}
