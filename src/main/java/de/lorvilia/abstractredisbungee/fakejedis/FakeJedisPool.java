/*
 * Abstract source of FakeJedis resources; being AutoCloseable, it can sit in try-with-resources.
 */
package de.lorvilia.abstractredisbungee.fakejedis;

/**
 * Hands out resources the way a Jedis pool does, so callers need not know what stands behind it.
 */
public abstract class FakeJedisPool implements AutoCloseable {
    public abstract FakeJedis getResource();

    @Override
    public abstract void close();
}
