/*
 * Keeps a per-installation identity: an EC signing key in the Android Keystore under a fixed
 * alias, plus an installation id and the registered key id in private SharedPreferences. register
 * checks the challenge and then either reuses the key, when its derived key id equals the stored
 * registered_key_id, or deletes and regenerates it. confirmRegistration later records the key id
 * after checking both ids, and sign makes ECDSA signatures with the key. getIdentityStatus reports
 * the state and resets the preferences when the key has vanished. Every path reads key data
 * through openKeyStore followed by loadPublicMaterial.
 */
package com.cyronor.libs.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.cyronor.libs.collections.ByteArrayKt;
import com.cyronor.libs.text.StringUtils;
import com.cyronor.libs.core.EventField;
import com.cyronor.libs.collections.MapUtils;

import io.flutter.plugin.common.MethodCall;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class InstallationIdentity {
    /**
     * Holds two entries, installation_id and registered_key_id, which are shared by register,
     * confirmRegistration, getIdentityStatus and getOrCreateInstallationId.
     */
    public final SharedPreferences prefs;

    public InstallationIdentity(Context context) {
        this.prefs = context.getSharedPreferences("weltano_android_installation_identity", Context.MODE_PRIVATE);
    }

    /**
     * The Android keystore must be loaded before its entries can be read, and load(null) does that
     * with no stream or password. Each call returns a newly loaded instance.
     */
    public static KeyStore openKeyStore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    /**
     * Reads the certificate under the alias and accepts only an EC key with a 256-bit field. It
     * then re-parses the encoded bytes as X.509 SubjectPublicKeyInfo through KeyFactory and checks
     * that key again. A missing certificate or missing encoding throws IllegalStateException, and
     * a wrong key type, wrong size or failed re-parse throws IllegalArgumentException.
     */
    public static PublicMaterial loadPublicMaterial(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException, InvalidKeySpecException {
        Certificate certificate = keyStore.getCertificate("weltano_android_installation_identity_v1");
        if (certificate == null) {
            throw new IllegalStateException("Android \u5b89\u88c5\u8eab\u4efd\u8bc1\u4e66\u4e0d\u5b58\u5728");
        }
        PublicKey publicKey = certificate.getPublicKey();
        if ((publicKey instanceof ECPublicKey) && ((ECPublicKey) publicKey).getParams().getCurve().getField().getFieldSize() == 256) {
            byte[] encoded = publicKey.getEncoded();
            if (encoded != null) {
                PublicKey generatedKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
                if ((generatedKey instanceof ECPublicKey) && ((ECPublicKey) generatedKey).getParams().getCurve().getField().getFieldSize() == 256) {
                    // The key id is derived from the digest of the same encoded bytes that are
                    // base64-encoded below. It therefore stays stable for one key and changes
                    // whenever the key is regenerated.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
                    Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
                    String keyId = ByteArrayKt.joinToString(digest, "", new ValueConverter(3), 30);
                    // The value is one line without newlines.
                    String publicKeySpki = Base64.encodeToString(encoded, Base64.NO_WRAP);
                    Intrinsics.checkNotNullExpressionValue(publicKeySpki, "encodeToString(...)");
                    return new PublicMaterial(keyId, publicKeySpki);
                }
                throw new IllegalArgumentException("Android \u5b89\u88c5\u8eab\u4efd\u516c\u94a5\u7f16\u7801\u65e0\u6548");
            }
            throw new IllegalStateException("Android \u5b89\u88c5\u8eab\u4efd\u516c\u94a5\u4e0d\u53ef\u7f16\u7801");
        }
        throw new IllegalArgumentException("Android \u5b89\u88c5\u8eab\u4efd\u516c\u94a5\u4e0d\u662f P-256");
    }

    /**
     * Signs the UTF-8 bytes of the "payload" argument with SHA256withECDSA using the keystore
     * private key. It returns the signature in Java's DER form, base64 without line breaks. A null
     * payload or a missing key throws IllegalStateException.
     */
    public static String sign(MethodCall methodCall) throws IOException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, SignatureException, UnrecoverableKeyException, CertificateException {
        String payload = methodCall.argument("payload");
        if (payload == null) {
            throw new IllegalStateException("\u5f85\u7b7e\u540d\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
        }
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The limit counts encoded bytes, not characters. A payload of 16384 bytes passes, while
        // 6000 three-byte CJK characters (18000 bytes) throw IllegalArgumentException.
        if (bytes.length <= 16384) {
            KeyStore keyStore = openKeyStore();
            // Android keystore entries are fetched with a null password.
            Key key = keyStore.getKey("weltano_android_installation_identity_v1", null);
            PrivateKey privateKey = key instanceof PrivateKey ? (PrivateKey) key : null;
            if (privateKey != null) {
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(privateKey);
                byte[] payloadBytes = payload.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(payloadBytes, "getBytes(...)");
                signature.update(payloadBytes);
                String encodedSignature = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
                Intrinsics.checkNotNullExpressionValue(encodedSignature, "encodeToString(...)");
                return encodedSignature;
            }
            throw new IllegalStateException("Android \u5b89\u88c5\u8eab\u4efd\u5bc6\u94a5\u4e0d\u5b58\u5728");
        }
        throw new IllegalArgumentException("\u5f85\u7b7e\u540d\u5185\u5bb9\u8fc7\u5927");
    }

    /**
     * Returns the map from PublicMaterial.toMap with the installation id, key id and SPKI. A
     * malformed challenge or a changed registered key throws IllegalArgumentException.
     */
    public final Map register(MethodCall methodCall) throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, CertificateException, InvalidKeySpecException {
        String challenge = methodCall.argument("challenge");
        if (challenge != null) {
            // A null challenge becomes "" below, which fails the pattern check and throws.
            challenge = StringUtils.trim(challenge).toString();
        }
        if (challenge == null) {
            challenge = "";
        }
        // The pattern allows 16 to 172 URL-safe base64 characters without padding. The decoded
        // length is then checked separately: 22 characters give 16 bytes and pass, 16 characters
        // give 12 bytes and fail, and 172 characters give 129 bytes and fail.
        if (Pattern.compile("[A-Za-z0-9_-]{16,172}").matcher(challenge).matches()) {
            byte[] decoded = Base64.decode(challenge, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
            if (16 <= decoded.length && decoded.length < 129) {
                KeyStore keyStore = openKeyStore();
                String registeredKeyId = this.prefs.getString("registered_key_id", "");
                if (registeredKeyId == null) {
                    registeredKeyId = "";
                }
                // A key that exists and has a recorded registration is never replaced here. If its
                // id no longer equals the stored one, the call throws instead of regenerating.
                if (keyStore.containsAlias("weltano_android_installation_identity_v1") && registeredKeyId.length() > 0) {
                    PublicMaterial publicMaterial = loadPublicMaterial(keyStore);
                    if (Intrinsics.areEqual(publicMaterial.keyId, registeredKeyId)) {
                        return publicMaterial.toMap(getOrCreateInstallationId());
                    }
                    throw new IllegalArgumentException("\u5df2\u767b\u8bb0\u7684 Android \u8eab\u4efd\u5bc6\u94a5\u53d1\u751f\u53d8\u5316");
                }
                // Any other case starts fresh. A leftover unregistered key is deleted and the
                // registration mark is cleared, so the new key stays unregistered until
                // confirmRegistration stores its id.
                if (keyStore.containsAlias("weltano_android_installation_identity_v1")) {
                    keyStore.deleteEntry("weltano_android_installation_identity_v1");
                }
                this.prefs.edit().remove("registered_key_id").apply();
                // Generating through the AndroidKeyStore provider puts the private key in the
                // keystore under the alias. The returned pair is discarded, and the public data is
                // read back from a freshly loaded keystore below.
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore");
                // The key signs, and is usable without user authentication.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("weltano_android_installation_identity_v1", KeyProperties.PURPOSE_SIGN).setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1")).setDigests("SHA-256").setUserAuthenticationRequired(false).build();
                Intrinsics.checkNotNullExpressionValue(spec, "build(...)");
                keyPairGenerator.initialize(spec);
                keyPairGenerator.generateKeyPair();
                return loadPublicMaterial(openKeyStore()).toMap(getOrCreateInstallationId());
            }
            throw new IllegalArgumentException("Android \u6ce8\u518c\u6311\u6218\u65e0\u6548");
        }
        throw new IllegalArgumentException("Android \u6ce8\u518c\u6311\u6218\u7f16\u7801\u65e0\u6548");
    }

    /**
     * Returns the stored id after trimming when it is 24 to 96 characters from [A-Za-z0-9._:-].
     * Otherwise it creates and stores a new one.
     */
    public final String getOrCreateInstallationId() {
        String installationId;
        String stored = this.prefs.getString("installation_id", "");
        if (stored == null || (installationId = StringUtils.trim(stored).toString()) == null) {
            installationId = "";
        }
        if (Pattern.compile("[A-Za-z0-9._:-]{24,96}").matcher(installationId).matches()) {
            return installationId;
        }
        byte[] randomBytes = new byte[24];
        new SecureRandom().nextBytes(randomBytes);
        // 24 random bytes encode to 32 URL-safe characters, and with the 8-character prefix the id
        // is 40 characters long. That fits the pattern above, so later calls return it unchanged.
        String newId = "weltano-" + Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // commit writes synchronously, so a failed write is detected and throws instead of
        // returning an id that was never saved.
        if (this.prefs.edit().putString("installation_id", newId).commit()) {
            return newId;
        }
        throw new IllegalStateException("\u65e0\u6cd5\u4fdd\u5b58 Android \u5b89\u88c5\u7f16\u53f7");
    }

    /**
     * Both arguments are trimmed and null becomes "". The key id is also lowercased with
     * Locale.ROOT, so the result does not depend on the device locale. After both checks pass, the
     * method returns whether writing registered_key_id succeeded.
     */
    public final boolean confirmRegistration(MethodCall methodCall) throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException, InvalidKeySpecException {
        String keyId;
        String installationId = methodCall.argument("installationId");
        String normalizedKeyId = null;
        if (installationId != null) {
            installationId = StringUtils.trim(installationId).toString();
        } else {
            installationId = null;
        }
        if (installationId == null) {
            installationId = "";
        }
        String rawKeyId = methodCall.argument("keyId");
        if (rawKeyId != null && (normalizedKeyId = StringUtils.trim(rawKeyId).toString()) != null) {
            normalizedKeyId = normalizedKeyId.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalizedKeyId, "toLowerCase(...)");
        }
        if (normalizedKeyId != null) {
            keyId = normalizedKeyId;
        } else {
            keyId = "";
        }
        // If no valid id is stored, getOrCreateInstallationId creates a new one at this point, so
        // any caller-supplied id fails the comparison.
        if (!installationId.equals(getOrCreateInstallationId())) {
            throw new IllegalArgumentException("Android \u5b89\u88c5\u7f16\u53f7\u4e0d\u4e00\u81f4");
        }
        // loadPublicMaterial throws when no key exists, so confirmation needs a key made earlier
        // by register.
        if (!keyId.equals(loadPublicMaterial(openKeyStore()).keyId)) {
            throw new IllegalArgumentException("Android \u5b89\u88c5\u8eab\u4efd\u516c\u94a5\u4e0d\u4e00\u81f4");
        }
        return this.prefs.edit().putString("registered_key_id", keyId).commit();
    }

    public final Map getIdentityStatus() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException,
            InvalidKeySpecException {
        KeyStore keyStore = openKeyStore();
        // With the key gone but a registration recorded, both preference entries are removed.
        // getOrCreateInstallationId below then issues a fresh installation id. A failed commit
        // throws.
        if (!keyStore.containsAlias("weltano_android_installation_identity_v1")) {
            String registeredKeyId = this.prefs.getString("registered_key_id", "");
            if ((registeredKeyId == null ? "" : registeredKeyId).length() > 0) {
                if (!this.prefs.edit().remove("registered_key_id").remove("installation_id").commit()) {
                    throw new IllegalStateException("\u65e0\u6cd5\u66f4\u65b0 Android \u5b89\u88c5\u8eab\u4efd\u4e22\u5931\u72b6\u6001");
                }
            }
            // This map has no publicKeySpki entry, unlike the one returned when the key exists.
            return MapUtils.mapOf(new EventField[]{new EventField("keyExists", Boolean.FALSE), new EventField("registered", Boolean.FALSE), new EventField("installationId", getOrCreateInstallationId()), new EventField("keyId", "")});
        }
        PublicMaterial publicMaterial = loadPublicMaterial(keyStore);
        String registeredKeyId = this.prefs.getString("registered_key_id", "");
        if (registeredKeyId == null) {
            registeredKeyId = "";
        }
        // registered is true only when the stored id equals the current key's id. An empty or
        // stale stored id gives false.
        return MapUtils.mapOf(new EventField[]{new EventField("keyExists", Boolean.TRUE), new EventField("registered", registeredKeyId.equals(publicMaterial.keyId)), new EventField("installationId", getOrCreateInstallationId()), new EventField("keyId", publicMaterial.keyId), new EventField("publicKeySpki", publicMaterial.publicKeySpki)});
    }
}
