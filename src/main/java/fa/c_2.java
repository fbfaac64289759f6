package fa;

/**
 * The collector that ChatRepository.collectCommands hands values to, as its continuation frame
 * keeps it.
 */
public interface c_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
