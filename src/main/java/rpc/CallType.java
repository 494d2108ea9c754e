/*
 * Three call styles: blocking, future-returning and asynchronous.
 */
package rpc;

public enum CallType {
    BLOCKING,
    FUTURE,
    ASYNC,
  }
