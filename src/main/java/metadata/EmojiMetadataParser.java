/*
 * Checks a purchase's json against its base64 signature with an RSA public key decoded from base64
 * X.509 bytes, running SHA1withRSA over the UTF-8 json.
 */
package metadata;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Purchase signature check: json must carry the store's SHA1withRSA signature under the app's
 * public key (base64 X.509).
 */
public final class EmojiMetadataParser {
    /**
     * True only when signature verifies. Without a key, json or signature nothing can be checked,
     * so the purchase is refused; a key or signature that does not decode throws IOException.
     */
    public static boolean verify(String base64Key, String json, String signature) throws IOException {
        // Null or empty inputs return false before any decoding, so they never throw.
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(json) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT))));
            check.update(json.getBytes(StandardCharsets.UTF_8));
            // A well-formed signature that does not match returns false rather than throwing.
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            throw new IOException("Purchase signature could not be checked", e);
        }
    }
}
