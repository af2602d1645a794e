/*
 * Empty marker interface; implementing it adds only the type.
 */
package app.callback;

public interface CloseState {}
