/*
 * Shows a caller wrapping a pooled Jedis client, writing the joined arguments through a
 * transaction and printing them back.
 */
package de.lorvilia.abstractredisbungee;

import com.imaginarycode.minecraft.redisbungee.internal.jedis.JedisPooled;

import de.lorvilia.abstractredisbungee.fakejedis.FakeJedis;
import de.lorvilia.abstractredisbungee.fakejedis.FakeJedisTransaction;
import de.lorvilia.abstractredisbungee.limework.common.unified.LimeworkFakeUnifiedJedisPool;

/**
 * A caller's part: hand in the proxy's client, then use the resources as pooled Jedis.
 */
public class Example {
    public static void main(String[] pArgs) {
        // Resources close in reverse order, so the wrapper's resource closes before the client it
        // wraps.
        try (JedisPooled source = new JedisPooled("localhost", 6379);
             FakeJedis jedis = new LimeworkFakeUnifiedJedisPool(source).getResource()) {
            FakeJedisTransaction transaction = jedis.multi();
            transaction.set("example:items", String.join(" ", pArgs));
            transaction.exec();
            // Read after exec, so it prints the value the transaction set.
            System.out.println(jedis.get("example:items"));
        }
    }
}
