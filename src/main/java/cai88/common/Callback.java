package cai88.common;

/**
 * Receives a result computed elsewhere (for example off the main thread).
 */
public interface Callback<T> {

    void onCallback(T result);
}
