/*
 * Checks each FakeJedis command through LimeworkFakeUnifiedJedisPool against a live server, often
 * confirming results directly on the wrapped JedisPooled. JUnit builds a new instance per test, so
 * each test gets fresh objects, which deleteKeys cleans up and closes.
 */
package de.lorvilia.abstractredisbungee.limework.common.unified;

import static org.junit.Assert.*;

import com.imaginarycode.minecraft.redisbungee.internal.jedis.ConnectionPoolConfig;
import com.imaginarycode.minecraft.redisbungee.internal.jedis.JedisPooled;

import de.lorvilia.abstractredisbungee.fakejedis.FakeJedis;
import de.lorvilia.abstractredisbungee.fakejedis.FakeJedisTransaction;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

/** Each job as a caller reaches it, on the Redis server at localhost:6379. */
public class LimeworkFakeUnifiedJedisTest {
    /**
     * Every key carries this prefix, so cleanup deletes only this test's keys.
     */
    private static final String PREFIX = "unified-test:";
    private final JedisPooled SOURCE = new JedisPooled("localhost", 6379);
    private final FakeJedis JEDIS = new LimeworkFakeUnifiedJedisPool(SOURCE).getResource();

    @After
    public void deleteKeys() {
        // Runs on the raw client, so cleanup still works when a test has closed the wrapper.
        SOURCE.keys(PREFIX + "*").forEach(SOURCE::del);
        SOURCE.close();
    }

    @Test
    public void closingLeavesSourceOpen() {
        // Closing the resource, or a second pool over the same client, must leave that client
        // usable.
        JEDIS.close();
        new LimeworkFakeUnifiedJedisPool(SOURCE).close();
        assertEquals("PONG", SOURCE.ping());
    }

    @Test
    public void hashes() {
        assertEquals(1, (long) JEDIS.hset(PREFIX + "h", "a", "1"));
        JEDIS.hset(PREFIX + "h", "b", "2");
        JEDIS.hdel(PREFIX + "h", "a", "b");
        assertNull(JEDIS.hget(PREFIX + "h", "a"));
        assertNull(JEDIS.hget(PREFIX + "h", "b"));
    }

    @Test
    public void keys() {
        // Pattern k* matches k1 and k2 but not x.
        SOURCE.mset(PREFIX + "k1", "", PREFIX + "k2", "", PREFIX + "x", "");
        assertEquals(new HashSet<>(Arrays.asList(PREFIX + "k1", PREFIX + "k2")), JEDIS.keys(PREFIX + "k*"));
    }

    @Test
    public void strings() {
        assertEquals("OK", JEDIS.set(PREFIX + "s", "v"));
        assertEquals("v", JEDIS.get(PREFIX + "s"));
        JEDIS.setex(PREFIX + "e", 100, "w");
        assertEquals("w", JEDIS.get(PREFIX + "e"));
        long ttl = SOURCE.ttl(PREFIX + "e");
        // The TTL counts down from 100 seconds, so any value from 1 to 100 passes.
        assertTrue(ttl > 0 && ttl <= 100);
    }

    @Test
    public void lists() {
        // Each value goes to the head in turn: [a], then [b,a], then [a,b,a], so the length is
        // three.
        assertEquals(3, (long) JEDIS.lpush(PREFIX + "l", "a", "b", "a"));
        assertEquals(Arrays.asList("a", "b", "a"), JEDIS.lrange(PREFIX + "l", 0, -1));
        // Count 0 removes every match: both a's go, leaving only b.
        assertEquals(2, (long) JEDIS.lrem(PREFIX + "l", 0, "a"));
        assertEquals(1, (long) JEDIS.llen(PREFIX + "l"));
    }

    @Test
    public void sets() {
        assertEquals(2, (long) JEDIS.sadd(PREFIX + "m", "a", "b"));
        assertTrue(JEDIS.sismember(PREFIX + "m", "a"));
        assertEquals(1, (long) JEDIS.srem(PREFIX + "m", "a"));
        assertFalse(JEDIS.sismember(PREFIX + "m", "a"));
    }

    @Test
    public void transactionAppliesOnExecAndHandsBackItsConnection() {
        ConnectionPoolConfig config = new ConnectionPoolConfig();
        // With two connections and a 500 ms wait, a transaction that kept its connection would
        // make a later round time out.
        config.setMaxTotal(2);
        config.setMaxWait(Duration.ofMillis(500));
        try (JedisPooled capped = new JedisPooled(config, "localhost", 6379)) {
            FakeJedis jedis = new LimeworkFakeUnifiedJedisPool(capped).getResource();
            String[] keys = {PREFIX + "s", PREFIX + "e", PREFIX + "d"};
            for (int i = 0; i < 3; i++) {
                // A one-byte memory limit makes this exec fail, checking that a failed transaction
                // also returns its connection.
                capped.configSet("maxmemory", "1");
                FakeJedisTransaction transaction = jedis.multi();
                transaction.del(keys[2]);
                assertThrows(Exception.class, transaction::exec);
                capped.configSet("maxmemory", "0");
                capped.mset(keys[0], "", keys[1], "", keys[2], "x");
                transaction = jedis.multi();
                transaction.set(keys[0], "1");
                transaction.setex(keys[1], 100, "2");
                transaction.del(keys[2]);
                // The queued commands have not run yet.
                assertEquals(Arrays.asList("", "", "x"), capped.mget(keys));
                transaction.exec();
                // After exec, set and setex have applied and del has removed d, which reads as
                // null.
                assertEquals(Arrays.asList("1", "2", null), capped.mget(keys));
            }
        }
    }
}
