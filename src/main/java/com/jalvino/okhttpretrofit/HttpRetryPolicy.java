/*
 * Holds the timeout, retry count and backoff multiplier for a request, with no setters after
 * construction. The no-argument form gives 2500 ms, one retry and a multiplier of 1. Nothing here
 * computes timeouts from these values.
 */
package com.jalvino.okhttpretrofit;

public class HttpRetryPolicy {

    public static final float DEFAULT_BACKOFF_MULT = 1f;

    public static final int DEFAULT_TIMEOUT_MS = 2500;

    public static final int DEFAULT_MAX_RETRIES = 1;

    /**
     * The initial timeout in milliseconds.
     */
    private int initialTimeoutMs;

    /**
     * The maximum number of retries.
     */
    private int maxNumRetries;

    /**
     * The backoff multiplier for the policy.
     */
    private float backoffMultiplier;

    public HttpRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    /**
     * Stores any values unchanged, including zero or negative ones.
     */
    public HttpRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /**
     * Returns the initial timeout.
     */
    public int getInitialTimeoutMs() {
        return initialTimeoutMs;
    }

    /**
     * Returns the maximum number of retries.
     */
    public int getMaxNumRetries() {
        return maxNumRetries;
    }

    /**
     * Returns the backoff multiplier for the policy.
     */
    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
