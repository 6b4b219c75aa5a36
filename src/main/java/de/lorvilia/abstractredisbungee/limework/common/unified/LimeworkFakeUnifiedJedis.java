/*
 * Adapts a shared UnifiedJedis to the FakeJedis interface by passing each call straight through
 * and returning the source's reply unchanged. A wrapper holds only the source reference, so many
 * wrappers can share one connection, and closing one leaves the others usable. multi hands the
 * source's transaction to LimeworkFakeUnifiedJedisTransaction, where queued writes wait until
 * exec.
 */
package de.lorvilia.abstractredisbungee.limework.common.unified;

import com.imaginarycode.minecraft.redisbungee.internal.jedis.UnifiedJedis;

import de.lorvilia.abstractredisbungee.fakejedis.FakeJedis;
import de.lorvilia.abstractredisbungee.fakejedis.FakeJedisTransaction;

import java.util.List;
import java.util.Set;

public class LimeworkFakeUnifiedJedis extends FakeJedis {
    /**
     * Shared with every other wrapper that LimeworkFakeUnifiedJedisPool creates; it is never
     * reassigned or closed here.
     */
    private final UnifiedJedis SOURCE;

    public LimeworkFakeUnifiedJedis(UnifiedJedis pSource) {
        this.SOURCE = pSource;
    }

    @Override
    public void close() {
        // The shared UnifiedJedis is left open
    }

    @Override
    public String hget(String pHash, String pKey) {
        return SOURCE.hget(pHash, pKey);
    }

    @Override
    public Long hset(String pHash, String pField, String pValue) {
        return SOURCE.hset(pHash, pField, pValue);
    }

    /**
     * The count of removed fields that the source returns is dropped to fit the void signature.
     */
    @Override
    public void hdel(String pKey, String... pFields) {
        SOURCE.hdel(pKey, pFields);
    }

    @Override
    public Set<String> keys(String pPattern) {
        return SOURCE.keys(pPattern);
    }

    @Override
    public String get(String pKey) {
        return SOURCE.get(pKey);
    }

    @Override
    public String set(String pKey, String pValue) {
        return SOURCE.set(pKey, pValue);
    }

    /**
     * The key expires after pTimeout seconds, so for example 30 keeps the value for half a minute.
     */
    @Override
    public String setex(String pKey, int pTimeout, String pValue) {
        return SOURCE.setex(pKey, pTimeout, pValue);
    }

    /**
     * Each call opens a new transaction on the source, and its commands are only sent once exec is
     * called on the returned wrapper.
     */
    @Override
    public FakeJedisTransaction multi() {
        return new LimeworkFakeUnifiedJedisTransaction(SOURCE.multi());
    }

    @Override
    public List<String> lrange(String pKey, long pStart, long pEnd) {
        return SOURCE.lrange(pKey, pStart, pEnd);
    }

    @Override
    public Long lrem(String pKey, long pCount, String pValue) {
        return SOURCE.lrem(pKey, pCount, pValue);
    }

    @Override
    public Long lpush(String pKey, String... pStrings) {
        return SOURCE.lpush(pKey, pStrings);
    }

    @Override
    public Long llen(String pKey) {
        return SOURCE.llen(pKey);
    }

    @Override
    public Boolean sismember(String pKey, String pMember) {
        return SOURCE.sismember(pKey, pMember);
    }

    @Override
    public Long sadd(String pKey, String... pMembers) {
        return SOURCE.sadd(pKey, pMembers);
    }

    @Override
    public Long srem(String pKey, String... pMembers) {
        return SOURCE.srem(pKey, pMembers);
    }
}
