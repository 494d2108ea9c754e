// Stands in for gRPC's LongCounter as MultiAdapter's kind 8 implements it (increment = add(1)).
package app.web;

public interface LongCounter {
    void increment();
}
