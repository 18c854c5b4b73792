package net.symevan.common.expression.function;

/**
 * Stand-in for the maker's expression library: marks an expression function. Implementations
 * declare perform(...), whose return type names the entity the function yields.
 */
public interface Function {
}
