package c9;

/**
 * The suspension marker under the name the frames use: COROUTINE_SUSPENDED is kotlin's own value.
 */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
