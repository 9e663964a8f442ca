package com.zennora.netdiscovery.utils;

import static org.junit.Assert.assertEquals;

import com.zennora.netdiscovery.consts.OS_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PingTesterTest {

    // Only ping() fills the reply buffer, so the TTL rules are fed a reply through it
    private static OS_TYPE osOf(String reply) throws Exception {
        PingTester tester = new PingTester();
        Field output = PingTester.class.getDeclaredField("sb");
        output.setAccessible(true);
        ((StringBuffer) output.get(tester)).append(reply);
        return tester.getOsType();
    }

    @Test
    public void ttlOf128Or32IsWindowsAndOthersUnknown() throws Exception {
        assertEquals(OS_TYPE.WINDOWS, osOf("64 bytes from 10.0.0.5: icmp_seq=1 ttl=128 time=1.2 ms"));
        assertEquals(OS_TYPE.WINDOWS, osOf("64 bytes from 10.0.0.5: icmp_seq=1 ttl=32 time=1.2 ms"));
        assertEquals(OS_TYPE.UNKNOWN, osOf("64 bytes from 10.0.0.5: icmp_seq=1 ttl=64 time=1.2 ms"));
        assertEquals(OS_TYPE.UNKNOWN, osOf("64 bytes from 10.0.0.5: icmp_seq=1 ttl=255 time=1.2 ms"));
        // No reply, and a TTL that ends the output, both give UNKNOWN
        assertEquals(OS_TYPE.UNKNOWN, osOf(""));
        assertEquals(OS_TYPE.UNKNOWN, osOf("reply ttl=128"));
    }
}
