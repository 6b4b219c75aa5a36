/*
 * Hands out FakeJedis views over one shared UnifiedJedis rather than pooling connections.
 */
package de.lorvilia.abstractredisbungee.limework.common.unified;

import com.imaginarycode.minecraft.redisbungee.internal.jedis.UnifiedJedis;

import de.lorvilia.abstractredisbungee.fakejedis.FakeJedis;
import de.lorvilia.abstractredisbungee.fakejedis.FakeJedisPool;

public class LimeworkFakeUnifiedJedisPool extends FakeJedisPool {
    private final UnifiedJedis SOURCE;

    public LimeworkFakeUnifiedJedisPool(UnifiedJedis pSource) {
        this.SOURCE = pSource;
    }

    /**
     * Each call builds a new lightweight wrapper around the same source, so closing a returned
     * resource never affects the others.
     */
    @Override
    public FakeJedis getResource() {
        return new LimeworkFakeUnifiedJedis(SOURCE);
    }

    @Override
    public void close() {
        // The shared UnifiedJedis is left open
    }
}
