// Compile-only: a library owner of a serial executor (unknown).
package work;

public class WorkScheduler {
    public Object executor;
}
