package app.repository;

/**
 * The diary state as the shell's collector names it; the value it receives is not read.
 */
public interface DiaryState {
}
