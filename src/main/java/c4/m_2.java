package c4;

import com.ixtabex.carpet.car.CarSourceRegistration;

/**
 * The car signal's state as the car event handler keeps it: a is when the last car event came
 * (elapsedRealtime), b when the last location event came, c the car source's registration.
 */
public final class m_2 {
    public long a;
    public long b;
    public CarSourceRegistration c;
}
