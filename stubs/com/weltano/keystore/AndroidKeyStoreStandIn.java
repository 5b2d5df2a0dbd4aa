// Stand-in for the device's AndroidKeyStore provider (KeyStore and EC KeyPairGenerator "AndroidKeyStore"); keys live in memory, not in secure hardware.
package com.weltano.keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Register with {@code Security.addProvider(new AndroidKeyStoreStandIn())}. Each provider instance
 * holds its own key pairs by alias, as one device does.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    final Map<String, KeyPair> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "Stand-in for the device's AndroidKeyStore");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", KeyStoreSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Store(AndroidKeyStoreStandIn.this);
            }
        });
        putService(new Service(this, "KeyPairGenerator", "EC", KeyPairGeneratorSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new Generator(AndroidKeyStoreStandIn.this);
            }
        });
    }

    /** Generates an EC key pair with the platform's own EC generator and keeps it under the spec's alias. */
    static final class Generator extends KeyPairGeneratorSpi {
        final AndroidKeyStoreStandIn owner;
        String alias;
        /**
         * Only the spec's algorithm parameters choose the curve, and its key size and purposes are
         * ignored. AndroidKeyStore picks the curve from the key size when only that is set, and it
         * enforces the purposes when the key is used.
         */
        AlgorithmParameterSpec curve = new ECGenParameterSpec("secp256r1");
        SecureRandom random;

        Generator(AndroidKeyStoreStandIn owner) {
            this.owner = owner;
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            this.alias = spec.getKeystoreAlias();
            if (spec.getAlgorithmParameterSpec() != null) {
                this.curve = spec.getAlgorithmParameterSpec();
            }
            this.random = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (alias == null) {
                throw new IllegalStateException("Not initialized");
            }
            try {
                KeyPairGenerator generator = null;
                for (Provider provider : Security.getProviders("KeyPairGenerator.EC")) {
                    if (provider != owner) {
                        generator = KeyPairGenerator.getInstance("EC", provider);
                        break;
                    }
                }
                if (generator == null) {
                    throw new NoSuchAlgorithmException("No EC key pair generator");
                }
                if (random != null) {
                    generator.initialize(curve, random);
                } else {
                    generator.initialize(curve);
                }
                // The private key comes from a software provider and keeps its key material,
                // unlike AndroidKeyStore private keys, whose getEncoded gives null.
                KeyPair keyPair = generator.generateKeyPair();
                owner.entries.put(alias, keyPair);
                return keyPair;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The certificate a device keeps next to the key: here it only carries the public key. */
    static final class KeyCertificate extends Certificate {
        final PublicKey publicKey;

        KeyCertificate(PublicKey publicKey) {
            // AndroidKeyStore gives each generated pair a self-signed X.509 certificate; this one
            // only wraps the public key, encodes as that key and cannot be verified.
            super("X.509");
            this.publicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return publicKey.getEncoded();
        }

        @Override
        public void verify(PublicKey key) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void verify(PublicKey key, String sigProvider) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String toString() {
            return "KeyCertificate(" + publicKey.getAlgorithm() + ")";
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }
    }

    /** Reads and deletes the provider's key pairs; entries are only created by the generator. */
    static final class Store extends KeyStoreSpi {
        final Map<String, KeyPair> entries;

        Store(AndroidKeyStoreStandIn owner) {
            this.entries = owner.entries;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyPair keyPair = entries.get(alias);
            return keyPair == null ? null : keyPair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair keyPair = entries.get(alias);
            return keyPair == null ? null : new KeyCertificate(keyPair.getPublic());
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            KeyPair keyPair = entries.get(alias);
            return keyPair == null ? null : new KeyStore.PrivateKeyEntry(keyPair.getPrivate(), engineGetCertificateChain(alias));
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Always null here; AndroidKeyStore returns the entry's creation date.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // AndroidKeyStore also accepts imported keys through setKeyEntry and setEntry; here
            // only the generator makes entries.
            throw new KeyStoreException("Keys are created with the AndroidKeyStore KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are created with the AndroidKeyStore KeyPairGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            // AndroidKeyStore can also hold trusted certificate entries; here none can be stored.
            throw new KeyStoreException("Certificate entries are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            for (Map.Entry<String, KeyPair> entry : entries.entrySet()) {
                if (entry.getValue().getPublic().equals(cert.getPublicKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore cannot be exported");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Nothing to read: the entries are already held by the provider.
        }
    }
}
