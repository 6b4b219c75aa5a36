/*
 * Abstract handle returned by FakeJedis.multi: callers queue set, setex and del on it, then call
 * exec to apply them together.
 */
package de.lorvilia.abstractredisbungee.fakejedis;

/**
 * Queues commands until exec, as a Jedis transaction does.
 */
public abstract class FakeJedisTransaction {
    public abstract void setex(String pKey, int pTimeout, String pValue);

    public abstract void del(String pKey);

    public abstract void set(String pKey, String pValue);

    public abstract void exec();
}
