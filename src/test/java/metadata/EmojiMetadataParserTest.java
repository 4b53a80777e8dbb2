/*
 * Checks EmojiMetadataParser.verify against signatures made here: a fresh RSA pair signs a fixed
 * purchase JSON with SHA1withRSA, and the Base64 public key, the JSON and the Base64 signature go
 * to verify. The first test covers the accepting case and the false results for changed JSON,
 * another signer, and a missing key or signature; the second shows that a key string that is no
 * public key throws IOException.
 */
package metadata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The purchase signature rule, with a key pair made here for the test only (the app has no key):
 * only the json signed under the given public key passes.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiMetadataParserTest {
    /**
     * The token value "t" is what the tampered case swaps for "u".
     */
    private static final String JSON = "{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"t\"}";

    /**
     * A fresh pair on each call, so a second call gives the "another key" case a different private
     * key.
     */
    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /**
     * Base64.DEFAULT wraps lines and ends with a newline, so the accepting case holds only if
     * verify decodes that form.
     */
    private static String sign(PrivateKey key, String json) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key);
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.DEFAULT);
    }

    @Test
    public void acceptsOnlyJsonSignedUnderTheKey() throws Exception {
        KeyPair pair = newKeyPair();
        // getEncoded gives the X.509 form of the RSA public key.
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String signature = sign(pair.getPrivate(), JSON);

        assertTrue(EmojiMetadataParser.verify(publicKey, JSON, signature));
        assertFalse("tampered json", EmojiMetadataParser.verify(publicKey, JSON.replace("\"t\"", "\"u\""), signature));
        assertFalse("signed by another key",
                EmojiMetadataParser.verify(publicKey, JSON, sign(newKeyPair().getPrivate(), JSON)));
        // Empty and null keys, and an empty signature, give false rather than an exception.
        assertFalse("no key", EmojiMetadataParser.verify("", JSON, signature));
        assertFalse("no key", EmojiMetadataParser.verify(null, JSON, signature));
        assertFalse("no signature", EmojiMetadataParser.verify(publicKey, JSON, ""));
    }

    @Test
    public void keyThatIsNoPublicKeyThrows() throws Exception {
        // What the app joins from its native strings under Robolectric, where they return null.
        try {
            // Unlike the empty key above, a non-empty string that is no encoded public key throws
            // IOException instead of returning false.
            EmojiMetadataParser.verify("nullnullnullnull", JSON, sign(newKeyPair().getPrivate(), JSON));
            fail("expected IOException");
        } catch (IOException expected) {
        }
    }
}
