/*
 * Checks that GetSHA1 renders the signing certificate's fingerprint as colon-separated uppercase
 * hex byte pairs, the same as openssl's SHA-1 fingerprint of the test certificate.
 */
package com.talviRel;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignCheckTest {
    @Test
    public void getSha1FingerprintsTheSigningCertificate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestEngine.SignPackage(context);
        // openssl x509 -inform DER -in src/test/resources/test-cert.der -noout -fingerprint -sha1
        assertEquals("82:F7:B6:A1:1C:87:FD:14:F3:E5:06:78:11:52:4A:01:C6:E0:B5:BF",
                SignCheck.GetSHA1(context));
    }
}
