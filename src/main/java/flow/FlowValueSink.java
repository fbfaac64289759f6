package flow;

/**
 * kotlinx.coroutines' FlowCollector under the name the collectors implement (emit(value,
 * continuation)).
 */
public interface FlowValueSink extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
