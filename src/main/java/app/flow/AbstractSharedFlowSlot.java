// Compile-only: kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot.
package app.flow;

/**
 * Declares no members, so subclasses gain only the type from it.
 */
public abstract class AbstractSharedFlowSlot {
}
