package f2;

/**
 * The flow that ChatRepository.collectCommands collects, as its continuation frame keeps it.
 */
public interface c_2 extends kotlinx.coroutines.flow.Flow<Object> {
}
