package com.cylara.stubs.device;

import android.content.Context;
import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialRequest;
import android.credentials.CreateCredentialResponse;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.util.Base64;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.PublicKeyCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's credential providers behind Android's credential manager, which
 * Robolectric's device lacks: its credential service takes the requests and never answers. This
 * shadow of {@link CredentialManager} (registered in robolectric.properties) answers as a device
 * with one Google account and a passkey store: a Google ID token request gets a JWT for the account
 * (issuer Google, audience the requested server client id, the e-mail, the nonce, an hour's life),
 * signed with the device's own key (Google's can't be had); a passkey creation makes a P-256 key
 * pair for the relying party and user, keeps it and answers the WebAuthn registration ("none"
 * attestation, the public key as COSE in the authenticator data); a passkey request signs the
 * challenge with a kept key of the relying party (allowCredentials, when given, narrows the choice).
 * Without the account or a passkey the request fails as the platform's "no credential". A run names
 * the account with {@link #setGoogleAccount}; {@link #reset} gives it a fresh device (no account, no passkeys).
 */
@Implements(value = CredentialManager.class, minSdk = 34)
public class CredentialDevice {
    private static final String PUBLIC_KEY = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL";
    private static final String REQUEST_JSON = "androidx.credentials.BUNDLE_KEY_REQUEST_JSON";
    private static final String GOOGLE_ID = "com.google.android.libraries.identity.googleid.";
    private static final SecureRandom random = new SecureRandom();
    private static final List<Passkey> passkeys = new ArrayList<>();
    private static String googleAccount;
    private static KeyPair googleKey;

    /** A passkey the device keeps: relying party, credential id, user handle, key pair and counter. */
    private static final class Passkey {
        String rpId, userHandle;
        byte[] id = new byte[16];
        KeyPair keys;
        int signCount;
    }

    /** The Google account signed in on the device (null: none). */
    public static synchronized void setGoogleAccount(String email) {
        googleAccount = email;
    }

    /** A fresh device: no Google account and no passkeys (the store outlives a test in this JVM). */
    public static synchronized void reset() {
        googleAccount = null;
        passkeys.clear();
    }

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancel,
            Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> receiver) {
        // The CancellationSignal is never read here, so cancelling has no effect. The platform's
        // CredentialManager instead lets the caller cancel the call through that signal.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Credential credential = null;
                // Options are tried in request order and the first one that yields a credential
                // wins, with no chooser shown. The platform's manager instead presents the user
                // with a selector over the credentials its providers offer.
                for (CredentialOption option : request.getCredentialOptions()) {
                    if (credential == null && option.getType().equals(GOOGLE_ID + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL")) {
                        credential = googleIdToken(option);
                    } else if (credential == null && option.getType().equals(PUBLIC_KEY)) {
                        credential = assertion(new JSONObject(option.getCredentialRetrievalData().getString(REQUEST_JSON)), context);
                    }
                }
                if (credential == null) {
                    throw new GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "No credentials available");
                }
                Credential answer = credential;
                executor.execute(() -> receiver.onResult(new GetCredentialResponse(answer)));
            } catch (GetCredentialException e) {
                executor.execute(() -> receiver.onError(e));
            } catch (Exception e) {
                executor.execute(() -> receiver.onError(new GetCredentialException(GetCredentialException.TYPE_UNKNOWN, e.toString())));
            }
        });
    }

    @Implementation
    protected void createCredential(Context context, CreateCredentialRequest request, CancellationSignal cancel,
            Executor executor, OutcomeReceiver<CreateCredentialResponse, CreateCredentialException> receiver) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (!request.getType().equals(PUBLIC_KEY)) {
                    throw new CreateCredentialException(CreateCredentialException.TYPE_NO_CREATE_OPTIONS, "No provider for " + request.getType());
                }
                String json = registration(new JSONObject(request.getCredentialData().getString(REQUEST_JSON)), context);
                executor.execute(() -> receiver.onResult(new CreateCredentialResponse(new CreatePublicKeyCredentialResponse(json).getData())));
            } catch (CreateCredentialException e) {
                executor.execute(() -> receiver.onError(e));
            } catch (Exception e) {
                executor.execute(() -> receiver.onError(new CreateCredentialException(CreateCredentialException.TYPE_UNKNOWN, e.toString())));
            }
        });
    }

    private static synchronized Credential googleIdToken(CredentialOption option) throws Exception {
        if (googleAccount == null) return null;
        if (googleKey == null) googleKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", option.getCredentialRetrievalData().getString(GOOGLE_ID + "BUNDLE_KEY_SERVER_CLIENT_ID"))
            .put("sub", UUID.nameUUIDFromBytes(googleAccount.getBytes(StandardCharsets.UTF_8)).toString())
            .put("email", googleAccount)
            .put("email_verified", true)
            .put("iat", now)
            .put("exp", now + 3600);
        String nonce = option.getCredentialRetrievalData().getString(GOOGLE_ID + "BUNDLE_KEY_NONCE");
        if (nonce != null) claims.put("nonce", nonce);
        String signed = b64("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(googleKey.getPrivate());
        rsa.update(signed.getBytes(StandardCharsets.US_ASCII));
        GoogleIdTokenCredential token = new GoogleIdTokenCredential.Builder()
            .setId(googleAccount).setIdToken(signed + "." + b64(rsa.sign())).build();
        return new Credential(token.getType(), token.getData());
    }

    private static synchronized String registration(JSONObject options, Context context) throws Exception {
        Passkey passkey = new Passkey();
        passkey.rpId = options.getJSONObject("rp").getString("id");
        passkey.userHandle = options.getJSONObject("user").getString("id");
        random.nextBytes(passkey.id);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        passkey.keys = generator.generateKeyPair();
        ECPublicKey key = (ECPublicKey) passkey.keys.getPublic();

        ByteArrayOutputStream authData = authenticatorData(passkey, 0x45);
        authData.write(new byte[16]);
        authData.write(passkey.id.length >> 8);
        authData.write(passkey.id.length);
        authData.write(passkey.id);
        cbor(authData, 5, 5);
        cbor(authData, 0, 1); cbor(authData, 0, 2);    // kty: EC2
        cbor(authData, 0, 3); cbor(authData, 1, 6);    // alg: -7 (ES256)
        cbor(authData, 1, 0); cbor(authData, 0, 1);    // crv: P-256
        cbor(authData, 1, 1); bytes(authData, coordinate(key.getW().getAffineX()));
        cbor(authData, 1, 2); bytes(authData, coordinate(key.getW().getAffineY()));
        ByteArrayOutputStream attestation = new ByteArrayOutputStream();
        cbor(attestation, 5, 3);
        text(attestation, "fmt"); text(attestation, "none");
        text(attestation, "attStmt"); cbor(attestation, 5, 0);
        text(attestation, "authData"); bytes(attestation, authData.toByteArray());
        passkeys.add(passkey);

        JSONObject response = new JSONObject()
            .put("clientDataJSON", b64(clientData("webauthn.create", options, context)))
            .put("attestationObject", b64(attestation.toByteArray()))
            .put("transports", new JSONArray().put("internal"));
        return credentialJson(passkey, response);
    }

    private static synchronized Credential assertion(JSONObject options, Context context) throws Exception {
        List<String> allowed = new ArrayList<>();
        JSONArray allow = options.optJSONArray("allowCredentials");
        for (int i = 0; allow != null && i < allow.length(); i++) allowed.add(allow.getJSONObject(i).getString("id"));
        Passkey passkey = null;
        // When several kept passkeys match, the loop keeps the last one registered without asking.
        // On the platform, the user picks among the matching passkeys.
        for (Passkey p : passkeys) {
            if (p.rpId.equals(options.optString("rpId")) && (allowed.isEmpty() || allowed.contains(b64(p.id)))) passkey = p;
        }
        if (passkey == null) return null;
        passkey.signCount++;
        byte[] authData = authenticatorData(passkey, 0x05).toByteArray();
        byte[] clientData = clientData("webauthn.get", options, context);
        Signature ecdsa = Signature.getInstance("SHA256withECDSA");
        ecdsa.initSign(passkey.keys.getPrivate());
        ecdsa.update(authData);
        ecdsa.update(MessageDigest.getInstance("SHA-256").digest(clientData));
        JSONObject response = new JSONObject()
            .put("clientDataJSON", b64(clientData))
            .put("authenticatorData", b64(authData))
            .put("signature", b64(ecdsa.sign()))
            .put("userHandle", passkey.userHandle);
        return new Credential(PUBLIC_KEY, new PublicKeyCredential(credentialJson(passkey, response)).getData());
    }

    private static String credentialJson(Passkey passkey, JSONObject response) throws Exception {
        return new JSONObject()
            .put("id", b64(passkey.id)).put("rawId", b64(passkey.id)).put("type", "public-key")
            .put("authenticatorAttachment", "platform").put("response", response)
            .put("clientExtensionResults", new JSONObject()).toString();
    }

    /** The challenge as the app's origin (the hash of its signing key; here of its package name) sends it. */
    private static byte[] clientData(String type, JSONObject options, Context context) throws Exception {
        byte[] app = MessageDigest.getInstance("SHA-256").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        return new JSONObject().put("type", type).put("challenge", options.getString("challenge"))
            .put("origin", "android:apk-key-hash:" + b64(app)).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** rpIdHash, flags, signature counter. */
    private static ByteArrayOutputStream authenticatorData(Passkey passkey, int flags) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MessageDigest.getInstance("SHA-256").digest(passkey.rpId.getBytes(StandardCharsets.UTF_8)));
        out.write(flags);
        for (int shift = 24; shift >= 0; shift -= 8) out.write(passkey.signCount >> shift);
        return out;
    }

    private static byte[] coordinate(BigInteger value) {
        byte[] raw = value.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - n, out, 32 - n, n);
        return out;
    }

    /** A CBOR head (major type, argument). */
    private static void cbor(ByteArrayOutputStream out, int major, int value) {
        if (value < 24) {
            out.write(major << 5 | value);
        } else if (value < 256) {
            out.write(major << 5 | 24);
            out.write(value);
        } else {
            out.write(major << 5 | 25);
            out.write(value >> 8);
            out.write(value);
        }
    }

    private static void bytes(ByteArrayOutputStream out, byte[] value) {
        cbor(out, 2, value.length);
        out.write(value, 0, value.length);
    }

    private static void text(ByteArrayOutputStream out, String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        cbor(out, 3, utf8.length);
        out.write(utf8, 0, utf8.length);
    }

    private static String b64(byte[] value) {
        return Base64.encodeToString(value, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
