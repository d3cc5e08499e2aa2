/*
 * Single-method callback that receives a FlowCollector and a Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendHandler
{
    Object handle( FlowCollector collector, Continuation continuation );
}
