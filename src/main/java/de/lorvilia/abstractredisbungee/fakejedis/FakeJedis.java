/*
 * Declares, as abstract methods, the Redis commands a caller may issue on strings, hashes, lists
 * and sets. A caller gets an instance from FakeJedisPool.getResource, issues commands on it and
 * closes it when done. Calling multi starts a FakeJedisTransaction, whose queued commands take
 * effect at its exec.
 */
package de.lorvilia.abstractredisbungee.fakejedis;

import java.util.List;
import java.util.Set;

/**
 * The Jedis commands callers use, so one caller runs on whichever client an implementation wraps.
 */
public abstract class FakeJedis implements AutoCloseable {
    /**
     * Declared without a checked exception, so try-with-resources blocks need no catch.
     */
    @Override
    public abstract void close();

    public abstract String hget(String pHash, String pKey);

    public abstract Long hset(String pHash, String pField, String pValue);

    public abstract void hdel(String pKey, String... pFields);

    public abstract Set<String> keys(String pPattern);

    public abstract String get(String pKey);

    public abstract String set(String pKey, String pValue);

    public abstract String setex(String pKey, int pTimeout, String pValue);

    public abstract FakeJedisTransaction multi();

    public abstract List<String> lrange(String pKey, long pStart, long pEnd);

    public abstract Long lrem(String pKey, long pCount, String pValue);

    public abstract Long lpush(String pKey, String... pStrings);

    public abstract Long llen(String pKey);

    public abstract Boolean sismember(String pKey, String pMember);

    public abstract Long sadd(String pKey, String... pMembers);

    public abstract Long srem(String pKey, String... pMembers);
}
