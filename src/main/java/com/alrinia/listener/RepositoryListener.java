package com.alrinia.listener;

/**
 * The listener for any type of repository. The listener provide connect the repository and any
 * other class.
 *
 * @param <T> The type of the repository listener.
 */

public interface RepositoryListener<T> {

    /**
     * Receives the fetched object when a repository call succeeds.
     */
    void onFetchComplete(T tObject);

    /**
     * Receives the failure reason instead of a result.
     */
    void onFetchFail(FailType failType);

    enum FailType {

        UNAUTHORIZED, // Version application not supported
        NETWORK, // Internet problem
        SERVER,
        INVALID_EMAIL, // Email invalid
        INVALID_PASSWORD, // Password invalid
        INVALID_SOLDE // Solde invalid
    }

}
