/*
 * Stands in for the Android keystore under Robolectric by registering a JCA provider named
 * "AndroidKeyStore" whose KeyStore and AES KeyGenerator share one in-memory map. A caller installs
 * the provider once, then asks it for a key generator initialised with a KeyGenParameterSpec.
 * Generating a key records it under the spec's alias, and the KeyStore side reads, lists and
 * deletes entries from that same map. Only secret keys are held: certificates are never stored,
 * and loading or saving the store does nothing, so the map lasts as long as this object does in
 * the JVM.
 */
package com.cylara.news.auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no Android keystore. This in-memory "AndroidKeyStore" provider holds the AES
 * keys that the SDK's encrypted preferences (MasterKey, Tink) generate and look up, so the SDK's
 * own storage runs unchanged in tests.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every Store and AesKeyGenerator instance. Each access locks on the map itself, so
     * a key generated on one thread is seen by lookups on another.
     */
    private val keys = HashMap<String, Key>()

    /**
     * Checking by name first makes repeat calls harmless, because the provider is added only once
     * per process. Security.addProvider puts it at the lowest priority.
     */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeyStoreProvider())
    }

    /**
     * The JCA creates both engines reflectively from these class names, so each class needs a
     * public no-argument constructor.
     */
    class KeyStoreProvider : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = synchronized(keys) { keys[alias] }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * A second key under the same alias replaces the first.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            synchronized(keys) { keys[alias] = key }
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { synchronized(keys) { keys.remove(alias) } }
        /**
         * The aliases are copied under the lock, so the enumeration is not disturbed by keys added
         * or removed later.
         */
        override fun engineAliases(): Enumeration<String> = synchronized(keys) { Collections.enumeration(keys.keys.toList()) }
        override fun engineContainsAlias(alias: String): Boolean = synchronized(keys) { alias in keys }
        override fun engineSize(): Int = synchronized(keys) { keys.size }
        override fun engineIsKeyEntry(alias: String): Boolean = engineContainsAlias(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading do nothing, so KeyStore.load(null) succeeds and leaves the map as it
         * is.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) {}
        /**
         * The spec supplies the key size and the alias. A params object of any other type fails
         * the cast.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}

        override fun engineGenerateKey(): SecretKey {
            // Fails with IllegalStateException if the generator was never initialised with a spec.
            val spec = checkNotNull(spec)
            // Asked for without a provider name, this resolves to an earlier provider's AES
            // generator rather than back into this class, because this provider was appended last.
            val key = KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey()
            // Recorded under the spec's alias, so a later KeyStore getKey with that alias returns
            // this same key.
            synchronized(keys) { keys[spec.keystoreAlias] = key }
            return key
        }
    }
}
