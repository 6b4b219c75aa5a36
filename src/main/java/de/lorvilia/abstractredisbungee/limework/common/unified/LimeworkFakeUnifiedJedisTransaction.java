/*
 * Wraps a transaction from the shared UnifiedJedis so that FakeJedis code can queue set, setex and
 * del, and nothing is sent until exec.
 */
package de.lorvilia.abstractredisbungee.limework.common.unified;

import com.imaginarycode.minecraft.redisbungee.internal.jedis.AbstractTransaction;

import de.lorvilia.abstractredisbungee.fakejedis.FakeJedisTransaction;

public class LimeworkFakeUnifiedJedisTransaction extends FakeJedisTransaction {
    private final AbstractTransaction SOURCE;

    public LimeworkFakeUnifiedJedisTransaction(AbstractTransaction pSource) {
        this.SOURCE = pSource;
    }

    /**
     * The source returns a response object for each queued command, and it is discarded here.
     */
    @Override
    public void setex(String pKey, int pTimeout, String pValue) {
        SOURCE.setex(pKey, pTimeout, pValue);
    }

    @Override
    public void del(String pKey) {
        SOURCE.del(pKey);
    }

    @Override
    public void set(String pKey, String pValue) {
        SOURCE.set(pKey, pValue);
    }

    /**
     * The list of replies that exec returns is ignored, so callers cannot see the results of
     * individual commands.
     */
    @Override
    public void exec() {
        // Close follows exec so the queued commands are sent first. It runs even if exec throws.
        try {
            SOURCE.exec();
        } finally {
            SOURCE.close();
        }
    }
}
