/*
 * Checks that VIPCUrlDecoder splits a query-style call string into action, type and callback name,
 * undoes percent escapes, and ignores parts that lack an equals sign.
 */
package cn.pririrex.www.webviewcomunicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VIPCUrlDecoderTest {

    private static VIPCUrlDecoder decode(String call) {
        VIPCUrlDecoder decoder = new VIPCUrlDecoder(call, null, null, 0, "");
        decoder.startDecode();
        return decoder;
    }

    @Test
    public void readsTheCallsPartsInAnyOrderAndUndoesTheirUrlEncoding() {
        // %54 decodes to T, and %5B and %5D decode to square brackets.
        VIPCUrlDecoder decoder = decode("callback=app.on%5B1%5D&type=network%54ype&action=get");
        assertEquals("get", decoder.getAction());
        assertEquals("networkType", decoder.getType());
        assertEquals("app.on[1]", decoder.getJSFunctionName());
    }

    @Test
    public void skipsPartsWithoutAValue() {
        VIPCUrlDecoder decoder = decode("action=get&type&pageConfig&callback=");
        assertEquals("get", decoder.getAction());
        assertNull(decoder.getType());
        // callback= has an empty value, which gives an empty string, while type with no = at all
        // stays null.
        assertEquals("", decoder.getJSFunctionName());
    }
}
