/*
 * Stand-in for the sign-in SDK's identity service (accounts, sessions, one-time codes, OAuth 2 with
 * PKCE, profiles), which can't be had here. Everything lives in memory and is created by the
 * requests (registration creates an account) or by the test hooks below (addAccount, then
 * lastOneTimeCode, lastPasswordResetToken/Code, token and session lifetimes, a clock offset).
 *
 * It answers each endpoint the SDK calls in the shape the SDK parses: the envelope
 * {"meta":{"code","name","description"}, ...payload under its own keys} for the identity API, the
 * plain OAuth 2 token JSON (errors as {"error","error_description"}) for the token endpoint, a 302
 * with Location for the authorization endpoint. Errors carry the description phrases the SDK sorts
 * errors by ("Authentication Failed", "Account does not exist", "Session has timed out.",
 * "Unauthorized", "Registration failed because attributes for account creation already exist").
 * Every path is served from one port (the main, services, OAuth and e-mail check URLs of the SDK's
 * config may all point at baseUrl()), as are the brand logos' images (img/<name>.png).
 */
package com.cylara.stubs.identity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class IdentityServer implements AutoCloseable {
    /** The phrases the SDK classifies errors by (meta.description). */
    public static final String AUTHENTICATION_FAILED = "Authentication Failed";
    public static final String ACCOUNT_DOES_NOT_EXIST = "Account does not exist";
    public static final String SESSION_TIMED_OUT = "Session has timed out.";
    public static final String UNAUTHORIZED = "Unauthorized";
    public static final String USER_EXISTS = "Registration failed because attributes for account creation already exist";
    public static final String INVALID_EMAIL = "Registration failed because email address format is invalid";
    public static final String CONSTRAINT_VIOLATION = "Registration failed because of one or more constraint violations";

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final long ONE_TIME_CODE_LIFETIME_MS = 10 * 60_000L;
    private static final long OAUTH_CODE_LIFETIME_MS = 2 * 60_000L;
    private static final long PASSWORD_RESET_LIFETIME_MS = 60 * 60_000L;
    /** The passkeys' relying party. */
    private static final String RP_ID = "localhost";

    private final HttpServer server;
    /** Runs the exchanges, so that a connection that sends no request ties up one worker, not the server. */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Object lock = new Object();

    // All state below is guarded by lock. Accounts are keyed by lower-cased e-mail.
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, OneTimeCode> oneTimeCodes = new HashMap<>();      // by e-mail
    private final Map<String, OneTimeCode> oneTimeCodesByContext = new HashMap<>();
    private final Map<String, OAuthCode> oauthCodes = new HashMap<>();
    private final Map<String, AccessToken> accessTokens = new HashMap<>();
    private final Map<String, RefreshToken> refreshTokens = new HashMap<>();
    private final Map<String, PasswordReset> passwordResets = new HashMap<>();  // by reset token
    private final Map<String, String> emailStatuses = new HashMap<>();
    private final Map<String, Passkey> passkeys = new HashMap<>();            // by credential id
    private final Map<String, String> challenges = new HashMap<>();           // WebAuthn challenge -> ceremony
    private final JsonArray crossApps = new JsonArray();
    private final JsonArray brandLogos = new JsonArray();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private long accessTokenLifetimeMs = 3600_000L;
    private long refreshTokenLifetimeMs = 30L * 24 * 3600_000L;
    private long sessionLifetimeMs = 2 * 3600_000L;
    private long clockOffsetMs;

    private IdentityServer(HttpServer server) {
        this.server = server;
        random.nextBytes(signingKey);
        server.createContext("/", this::handle).getFilters().add(com.cylara.stubs.Traffic.SERVERS);
        server.createContext("/img/", this::image).getFilters().add(com.cylara.stubs.Traffic.SERVERS);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on localhost at the given port (0 picks a free one). */
    public static IdentityServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new IdentityServer(server);
    }

    /** The base URL, with a trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The e-mail check URL (POST {"email"}), under the base URL. */
    public String emailValidationUrl() {
        return baseUrl() + "email-validation";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3030;
        IdentityServer server = start(port);
        System.out.println("identity stand-in serving at " + server.baseUrl());
    }

    // ---------------------------------------------------------------- test hooks

    /** Adds a verified account (password may be null for a password-less one); returns its user id. */
    public String addAccount(String email, String password, String firstName, String lastName) {
        synchronized (lock) {
            Account account = new Account(email, password);
            if (firstName != null) account.fields.addProperty("firstName", firstName);
            if (lastName != null) account.fields.addProperty("lastName", lastName);
            account.emailVerified = true;
            accounts.put(key(email), account);
            return account.userId;
        }
    }

    public boolean hasAccount(String email) {
        synchronized (lock) {
            return accounts.containsKey(key(email));
        }
    }

    /** The stored password of the account (null when it has none or does not exist). */
    public String passwordOf(String email) {
        synchronized (lock) {
            Account account = accounts.get(key(email));
            return account == null ? null : account.password;
        }
    }

    /** The profile of the account as GET api/profile returns it (under "data"), or null. */
    public JsonObject profileOf(String email) {
        synchronized (lock) {
            Account account = accounts.get(key(email));
            return account == null ? null : profileModel(account);
        }
    }

    /** The last one-time code sent to the e-mail (the real service mails it), or null. */
    public String lastOneTimeCode(String email) {
        synchronized (lock) {
            OneTimeCode code = oneTimeCodes.get(key(email));
            return code == null ? null : code.code;
        }
    }

    /** The auth context id of the last one-time code sent to the e-mail, or null. */
    public String lastOneTimeCodeContext(String email) {
        synchronized (lock) {
            OneTimeCode code = oneTimeCodes.get(key(email));
            return code == null ? null : code.contextId;
        }
    }

    /** The token of the last password-reset link mailed to the e-mail, or null. */
    public String lastPasswordResetToken(String email) {
        synchronized (lock) {
            PasswordReset last = lastReset(email);
            return last == null ? null : last.token;
        }
    }

    /** The code of the last password-reset link mailed to the e-mail, or null. */
    public String lastPasswordResetCode(String email) {
        synchronized (lock) {
            PasswordReset last = lastReset(email);
            return last == null ? null : last.code;
        }
    }

    /** Lifetime of access and refresh tokens issued from now on. */
    public void setTokenLifetimeSeconds(long seconds) {
        synchronized (lock) {
            accessTokenLifetimeMs = seconds * 1000;
            refreshTokenLifetimeMs = seconds * 1000;
        }
    }

    public void setAccessTokenLifetimeSeconds(long seconds) {
        synchronized (lock) {
            accessTokenLifetimeMs = seconds * 1000;
        }
    }

    public void setRefreshTokenLifetimeSeconds(long seconds) {
        synchronized (lock) {
            refreshTokenLifetimeMs = seconds * 1000;
        }
    }

    /** Lifetime of sessions (session tokens) created from now on. */
    public void setSessionLifetimeSeconds(long seconds) {
        synchronized (lock) {
            sessionLifetimeMs = seconds * 1000;
        }
    }

    /** Moves the server's clock forward, so tokens, sessions and codes expire without waiting. */
    public void advanceTimeSeconds(long seconds) {
        synchronized (lock) {
            clockOffsetMs += seconds * 1000;
        }
    }

    /** Revokes every session, access and refresh token of the account (as a sign-out elsewhere). */
    public void revokeAll(String email) {
        synchronized (lock) {
            dropCredentials(key(email));
        }
    }

    /** Takes the account's passkeys off it (as removing them from the profile elsewhere does). */
    public void removePasskeys(String email) {
        synchronized (lock) {
            passkeys.values().removeIf(p -> p.accountKey.equals(key(email)));
        }
    }

    /** Adds an entry to nativesdk/config/cross-apps-config.json. */
    public void addCrossApp(String logoUrl, String androidPackageName, String appleBundleId) {
        synchronized (lock) {
            JsonObject app = new JsonObject();
            app.addProperty("logoUrl", logoUrl);
            app.addProperty("androidPackageName", androidPackageName);
            app.addProperty("appleBundleId", appleBundleId);
            crossApps.add(app);
        }
    }

    /** Adds an entry to the brand logos list (any GET kmpsdk/config/*.json). */
    public void addBrandLogo(String name, String url) {
        synchronized (lock) {
            JsonObject logo = new JsonObject();
            logo.addProperty("name", name);
            logo.addProperty("url", url);
            brandLogos.add(logo);
        }
    }

    /** Fixes the e-mail check's answer for one address ("valid", "invalid" or "unknown"). */
    public void setEmailValidationStatus(String email, String status) {
        synchronized (lock) {
            emailStatuses.put(key(email), status);
        }
    }

    /** Every request received so far, oldest first. */
    public List<RecordedRequest> requests() {
        synchronized (lock) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request to the path (compared without leading or trailing slashes), or null. */
    public RecordedRequest lastRequest(String path) {
        String wanted = normalize(path);
        synchronized (lock) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.equals(wanted)) return requests.get(i);
            }
            return null;
        }
    }

    public void clearRequests() {
        synchronized (lock) {
            requests.clear();
        }
    }

    /** One request as received: path without leading or trailing slash, headers by lower-case name. */
    public static final class RecordedRequest {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        RecordedRequest(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " /" + path + (query == null ? "" : "?" + query) + " " + headers + " " + body;
        }
    }

    // ---------------------------------------------------------------- model

    private final class Account {
        final String userId = UUID.randomUUID().toString();
        final String email;
        String password;
        boolean emailVerified;
        int revision = 1;
        /** Profile fields under the SDK's ProfileModel names (firstName, zipCode, birthYear...). */
        final JsonObject fields = new JsonObject();
        final JsonArray addresses = new JsonArray();

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    private static final class Session {
        final String token;
        final String accountKey;
        final long expiresAt;

        Session(String token, String accountKey, long expiresAt) {
            this.token = token;
            this.accountKey = accountKey;
            this.expiresAt = expiresAt;
        }
    }

    /** A registered passkey: its account and public key. */
    private static final class Passkey {
        final String accountKey;
        final PublicKey publicKey;

        Passkey(String accountKey, PublicKey publicKey) {
            this.accountKey = accountKey;
            this.publicKey = publicKey;
        }
    }

    private static final class OneTimeCode {
        final String email;
        final String code;
        final String contextId;
        final String reason;
        final long expiresAt;
        boolean validated;

        OneTimeCode(String email, String code, String contextId, String reason, long expiresAt) {
            this.email = email;
            this.code = code;
            this.contextId = contextId;
            this.reason = reason;
            this.expiresAt = expiresAt;
        }
    }

    private static final class OAuthCode {
        final String accountKey;
        final String clientId;
        final String redirectUri;
        final String challenge;
        final String challengeMethod;
        final String scope;
        final long expiresAt;
        boolean used;

        OAuthCode(String accountKey, String clientId, String redirectUri, String challenge, String challengeMethod,
                  String scope, long expiresAt) {
            this.accountKey = accountKey;
            this.clientId = clientId;
            this.redirectUri = redirectUri;
            this.challenge = challenge;
            this.challengeMethod = challengeMethod;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private static final class AccessToken {
        final String accountKey;
        final String refreshToken;
        final long expiresAt;
        boolean revoked;

        AccessToken(String accountKey, String refreshToken, long expiresAt) {
            this.accountKey = accountKey;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final class RefreshToken {
        final String accountKey;
        final String clientId;
        final String scope;
        final long expiresAt;
        boolean revoked;

        RefreshToken(String accountKey, String clientId, String scope, long expiresAt) {
            this.accountKey = accountKey;
            this.clientId = clientId;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private static final class PasswordReset {
        final String accountKey;
        final String token;
        final String code;
        final long createdAt;
        final long expiresAt;
        boolean used;

        PasswordReset(String accountKey, String token, String code, long createdAt, long expiresAt) {
            this.accountKey = accountKey;
            this.token = token;
            this.code = code;
            this.createdAt = createdAt;
            this.expiresAt = expiresAt;
        }
    }

    /** One parsed request. */
    private static final class Request {
        String method;
        String path;
        Headers headers;
        String body = "";
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        JsonElement json;

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        String cookie(String name) {
            List<String> all = headers.get("Cookie");
            if (all == null) return null;
            for (String line : all) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                        String value = part.substring(eq + 1).trim();
                        return value.isEmpty() ? null : value;
                    }
                }
            }
            return null;
        }

        /** A string field of the JSON body object, or null. */
        String jsonString(String... path) {
            JsonElement at = json;
            for (String key : path) {
                if (at == null || !at.isJsonObject()) return null;
                at = at.getAsJsonObject().get(key);
            }
            if (at == null || at.isJsonNull() || !at.isJsonPrimitive()) return null;
            String value = at.getAsString();
            return value.isEmpty() ? null : value;
        }

        JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        String bearer() {
            String auth = header("Authorization");
            if (auth == null) return null;
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7);
            auth = auth.trim();
            return auth.isEmpty() ? null : auth;
        }
    }

    /** An answer: status, body (null for none) and extra headers. */
    private static final class Response {
        final int status;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = parse(exchange);
            synchronized (lock) {
                record(request, exchange);
                response = route(request);
            }
        } catch (RuntimeException e) {
            response = envelopeError(400, "Bad request: " + e);
        }
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        if (response.body == null) {
            exchange.sendResponseHeaders(response.status, -1);
            exchange.close();
            return;
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET img/<name>.png: a brand logo's image, which the service hosts beside the brand list; each
     * name is a block of its own colour, as wide as the logo slot of the SDK's screens.
     */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        Request request = parse(exchange);
        synchronized (lock) {
            record(request, exchange);
        }
        if (!exchange.getRequestMethod().equals("GET") || !name.endsWith(".png")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage logo = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB(Math.floorMod(name.hashCode(), 360) / 360f, 0.6f, 0.6f);
        for (int y = 0; y < logo.getHeight(); y++) {
            for (int x = 0; x < logo.getWidth(); x++) logo.setRGB(x, y, colour);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(logo, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private Response route(Request r) {
        String p = r.path;
        String m = r.method;
        switch (p) {
            case "api/oauth2/authorize":
                return authorize(r);
            case "api/oauth2/access_token":
                return accessToken(r);
            case "api/oauth2/token/revoke":
                return revoke(r);
            case "api/otp/init":
                return otpInit(r);
            case "api/otp/validate":
                return otpValidate(r);
            case "api/profile/email/session":
                return emailSession(r);
            case "api/profile/google/session":
            case "api/profile/apple/session":
                return thirdPartySession(r);
            case "api/profile/email/register":
                return register(r);
            case "api/profile/google/register":
            case "api/profile/apple/register":
                return thirdPartyRegister(r);
            case "api/profile":
                if (m.equals("GET")) return getProfile(r);
                if (m.equals("PATCH") || m.equals("PUT") || m.equals("POST")) return patchProfile(r);
                if (m.equals("DELETE")) return deleteProfile(r);
                return envelopeError(405, "Method " + m + " not allowed on api/profile");
            case "api/password/reset":
                return passwordReset(r);
            case "api/sessions/logout":
                return logout(r);
            case "api/webauthn/init":
                return webauthnInit(r);
            case "api/webauthn/finalize":
                return webauthnFinalize(r);
            case "api/session/validate":
                return validateSession(r);
            case "api/address":
                return address(r);
            case "nativesdk/config/cross-apps-config.json": {
                JsonObject body = new JsonObject();
                body.add("crossApp", crossApps.deepCopy());
                return new Response(200, body.toString());
            }
            case "email-validation":
                return emailValidation(r);
            default:
                if (p.startsWith("kmpsdk/config/") && p.endsWith(".json")) {
                    return new Response(200, brandLogos.toString());
                }
                return envelopeError(404, "No endpoint at /" + p);
        }
    }

    // ---------------------------------------------------------------- OAuth

    /**
     * POST api/oauth2/authorize (form). The user is the X-IDM-Username/X-IDM-Password pair or the
     * session token (iPlanetDirectoryPro cookie, csrf field or session-token header). Answers 302 to
     * redirect_uri?code=..&state=..
     */
    private Response authorize(Request r) {
        Map<String, String> f = r.form.isEmpty() ? r.query : r.form;
        String redirectUri = f.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty()) return envelopeError(400, "redirect_uri is required");
        String responseType = f.getOrDefault("response_type", "code");
        if (!responseType.equals("code")) return envelopeError(400, "Unsupported response_type " + responseType);
        String method = f.get("code_challenge_method");
        String challenge = f.get("code_challenge");
        if (challenge != null && challenge.isEmpty()) challenge = null;
        if (method == null || method.isEmpty()) method = challenge == null ? null : "plain";
        if (method != null && !method.equals("S256") && !method.equals("plain")) {
            return envelopeError(400, "Unsupported code_challenge_method " + method);
        }
        if (f.containsKey("decision") && !f.get("decision").equalsIgnoreCase("allow")) {
            return redirect(redirectUri, "error", "access_denied", "state", f.get("state"));
        }

        String username = r.header("X-IDM-Username");
        String password = r.header("X-IDM-Password");
        String accountKey;
        Session newSession = null;
        if (username != null) {
            Account account = accounts.get(key(username));
            if (account == null) return envelopeError(404, ACCOUNT_DOES_NOT_EXIST);
            if (account.password == null || !account.password.equals(password)) {
                return envelopeError(401, AUTHENTICATION_FAILED);
            }
            accountKey = key(username);
            newSession = newSession(accountKey);
        } else {
            String token = firstNonNull(r.cookie("iPlanetDirectoryPro"), f.get("csrf"), r.header("session-token"));
            if (token == null) return envelopeError(401, UNAUTHORIZED);
            Response problem = sessionProblem(token);
            if (problem != null) return problem;
            accountKey = sessions.get(token).accountKey;
        }
        String code = randomToken(24);
        oauthCodes.put(code, new OAuthCode(accountKey, f.get("client_id"), redirectUri, challenge, method,
                f.getOrDefault("scope", "profile"), now() + OAUTH_CODE_LIFETIME_MS));
        Response response = redirect(redirectUri, "code", code, "state", f.get("state"));
        if (newSession != null) {
            response.headers.put("Set-Cookie", "iPlanetDirectoryPro=" + newSession.token + "; Path=/; HttpOnly");
        }
        return response;
    }

    /** POST api/oauth2/access_token (form): authorization_code (with PKCE) or refresh_token grant. */
    private Response accessToken(Request r) {
        Map<String, String> f = r.form.isEmpty() ? r.query : r.form;
        String grant = f.get("grant_type");
        if (grant == null) return oauthError(400, "invalid_request", "grant_type is required");
        switch (grant) {
            case "authorization_code": {
                String codeValue = f.get("code");
                OAuthCode code = codeValue == null ? null : oauthCodes.get(codeValue);
                if (code == null) return oauthError(400, "invalid_grant", "Unknown authorization code");
                if (code.used) return oauthError(400, "invalid_grant", "Authorization code already used");
                if (code.expiresAt <= now()) return oauthError(400, "invalid_grant", "Authorization code has expired");
                if (code.clientId != null && f.get("client_id") != null && !code.clientId.equals(f.get("client_id"))) {
                    return oauthError(400, "invalid_grant", "client_id does not match the authorization request");
                }
                if (f.get("redirect_uri") != null && !code.redirectUri.equals(f.get("redirect_uri"))) {
                    return oauthError(400, "invalid_grant", "redirect_uri does not match the authorization request");
                }
                if (code.challenge != null) {
                    String verifier = f.get("code_verifier");
                    if (verifier == null || verifier.isEmpty()) {
                        return oauthError(400, "invalid_grant", "code_verifier is required");
                    }
                    String expected = code.challengeMethod.equals("S256") ? s256(verifier) : verifier;
                    if (!expected.equals(code.challenge)) {
                        return oauthError(400, "invalid_grant", "PKCE verification failed");
                    }
                }
                code.used = true;
                if (!accounts.containsKey(code.accountKey)) return oauthError(400, "invalid_grant", ACCOUNT_DOES_NOT_EXIST);
                String refresh = randomToken(32);
                refreshTokens.put(refresh, new RefreshToken(code.accountKey, code.clientId, code.scope,
                        now() + refreshTokenLifetimeMs));
                return new Response(200, tokenJson(code.accountKey, refresh, code.scope, code.clientId).toString());
            }
            case "refresh_token": {
                String refresh = f.get("refresh_token");
                RefreshToken token = refresh == null ? null : refreshTokens.get(refresh);
                if (token == null || token.revoked) return oauthError(400, "invalid_grant", "Invalid refresh token");
                if (token.expiresAt <= now()) return oauthError(400, "invalid_grant", "Refresh token has expired");
                if (!accounts.containsKey(token.accountKey)) return oauthError(400, "invalid_grant", ACCOUNT_DOES_NOT_EXIST);
                // The refresh token is kept (not rotated): another app may hold it after a cross-app hand-off.
                return new Response(200, tokenJson(token.accountKey, refresh, token.scope, token.clientId).toString());
            }
            default:
                return oauthError(400, "unsupported_grant_type", "Unsupported grant_type " + grant);
        }
    }

    /** POST api/oauth2/token/revoke (form token, client_id): revokes an access or refresh token. */
    private Response revoke(Request r) {
        Map<String, String> f = r.form.isEmpty() ? r.query : r.form;
        String token = f.get("token");
        if (token == null) return oauthError(400, "invalid_request", "token is required");
        RefreshToken refresh = refreshTokens.get(token);
        if (refresh != null) {
            refresh.revoked = true;
            for (AccessToken access : accessTokens.values()) {
                if (token.equals(access.refreshToken)) access.revoked = true;
            }
        }
        AccessToken access = accessTokens.get(token);
        if (access != null) access.revoked = true;
        // RFC 7009: an unknown token is answered like a revoked one.
        return new Response(200, "{}");
    }

    private JsonObject tokenJson(String accountKey, String refresh, String scope, String clientId) {
        Account account = accounts.get(accountKey);
        long issued = now();
        long expires = issued + accessTokenLifetimeMs;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", account.userId);
        claims.addProperty("email", account.email);
        if (clientId != null) claims.addProperty("aud", clientId);
        claims.addProperty("iss", baseUrl());
        claims.addProperty("iat", issued / 1000);
        claims.addProperty("exp", expires / 1000);
        claims.addProperty("jti", UUID.randomUUID().toString());
        if (scope != null) claims.addProperty("scope", scope);
        String access = jwt(claims);
        accessTokens.put(access, new AccessToken(accountKey, refresh, expires));
        JsonObject body = new JsonObject();
        body.addProperty("access_token", access);
        body.addProperty("refresh_token", refresh);
        body.addProperty("scope", scope == null ? "profile" : scope);
        body.addProperty("token_type", "Bearer");
        body.addProperty("expires_in", Math.max(0, accessTokenLifetimeMs / 1000));
        return body;
    }

    // ---------------------------------------------------------------- one-time codes and sessions

    /** POST api/otp/init {email, otcReason} (or X-IDM-Username and otp-reason headers). */
    private Response otpInit(Request r) {
        String email = firstNonNull(r.jsonString("email"), r.header("X-IDM-Username"));
        if (email == null) return otpError(400, "email is required");
        String reason = firstNonNull(r.jsonString("otcReason"), r.header("otp-reason"), "authentication");
        boolean known = accounts.containsKey(key(email));
        if (!known && !reason.equals("email-verification")) return otpError(404, ACCOUNT_DOES_NOT_EXIST);
        OneTimeCode previous = oneTimeCodes.remove(key(email));
        if (previous != null) oneTimeCodesByContext.remove(previous.contextId);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        OneTimeCode otc = new OneTimeCode(email, code, UUID.randomUUID().toString(), reason,
                now() + ONE_TIME_CODE_LIFETIME_MS);
        oneTimeCodes.put(key(email), otc);
        oneTimeCodesByContext.put(otc.contextId, otc);
        JsonObject body = ok();
        body.add("data", context(otc.contextId));
        return new Response(200, body.toString());
    }

    /**
     * POST api/otp/validate {email, otc, otcReason} (or {"token": context, "input": {"code"}}, or
     * the code in X-IDM-Password with the context in X-IDM-Auth-ID/X-IDM-Auth-Context). A valid code
     * for an existing account also opens a session.
     */
    private Response otpValidate(Request r) {
        String email = firstNonNull(r.jsonString("email"), r.header("X-IDM-Username"));
        String code = firstNonNull(r.jsonString("otc"), r.jsonString("otcCode"), r.jsonString("input", "code"),
                r.jsonString("code"), r.header("X-IDM-Password"));
        String contextId = firstNonNull(r.header("X-IDM-Auth-ID"), r.header("X-IDM-Auth-Context"), r.jsonString("token"));
        OneTimeCode otc = findCode(email, contextId);
        Response problem = codeProblem(otc, code);
        if (problem != null) return problem;
        otc.validated = true;
        Account account = accounts.get(key(otc.email));
        JsonObject body = ok();
        body.add("data", context(otc.contextId));
        if (account != null) {
            account.emailVerified = true;
            addSession(body, account, newSession(key(otc.email)));
        }
        return new Response(200, body.toString());
    }

    /**
     * POST api/profile/email/session {email, otcCode} (one-time code, used up) or with
     * X-IDM-Username/X-IDM-Password (password) → session envelope.
     */
    private Response emailSession(Request r) {
        String email = firstNonNull(r.jsonString("email"), r.header("X-IDM-Username"));
        if (email == null) return envelopeError(400, "email is required");
        Account account = accounts.get(key(email));
        if (account == null) return envelopeError(404, ACCOUNT_DOES_NOT_EXIST);
        String code = firstNonNull(r.jsonString("otcCode"), r.jsonString("otc"), r.jsonString("code"));
        if (code != null || r.header("X-IDM-Auth-ID") != null || r.header("X-IDM-Auth-Context") != null) {
            if (code == null) code = r.header("X-IDM-Password");
            // Right after a registration the SDK opens the session with the new password in the code's place.
            if (account.password == null || !account.password.equals(code)) {
                OneTimeCode otc = findCode(email, firstNonNull(r.header("X-IDM-Auth-ID"), r.header("X-IDM-Auth-Context")));
                Response problem = codeProblem(otc, code);
                if (problem != null) return problem;
                oneTimeCodes.remove(key(email));
                oneTimeCodesByContext.remove(otc.contextId);
                account.emailVerified = true;
            }
        } else {
            String password = r.header("X-IDM-Password");
            if (password == null || account.password == null || !account.password.equals(password)) {
                return envelopeError(401, AUTHENTICATION_FAILED);
            }
        }
        return sessionResponse(account, key(email));
    }

    /**
     * POST api/profile/google/session {email, idToken} and api/profile/apple/session {email}: a
     * Google ID token is read as the JWT it is (Google's signing keys can't be had here, so its
     * signature is not checked): issued by Google to a client, not expired, for a verified e-mail,
     * which names the account. The e-mail must belong to an account.
     */
    private Response thirdPartySession(Request r) {
        String email = firstNonNull(r.jsonString("email"), r.header("X-IDM-Username"));
        String idToken = r.jsonString("idToken");
        if (idToken != null) {
            email = googleEmail(idToken);
            if (email == null) return envelopeError(401, AUTHENTICATION_FAILED);
        }
        if (email == null) return envelopeError(400, "email is required");
        Account account = accounts.get(key(email));
        if (account == null) return envelopeError(404, ACCOUNT_DOES_NOT_EXIST);
        return sessionResponse(account, key(email));
    }

    /** POST api/sessions/logout (session-token header or iPlanetDirectoryPro cookie). */
    private Response logout(Request r) {
        String token = firstNonNull(r.header("session-token"), r.cookie("iPlanetDirectoryPro"));
        if (token == null) return envelopeError(401, UNAUTHORIZED);
        Session removed = sessions.remove(token);
        if (removed == null) return envelopeError(401, UNAUTHORIZED);
        return new Response(200, ok().toString());
    }

    /** GET api/session/validate (session-token header) → meta 200, or 401. */
    private Response validateSession(Request r) {
        String token = firstNonNull(r.header("session-token"), r.cookie("iPlanetDirectoryPro"));
        if (token == null) return envelopeError(401, UNAUTHORIZED);
        Response problem = sessionProblem(token);
        if (problem != null) return problem;
        Session session = sessions.get(token);
        JsonObject body = ok();
        JsonObject data = new JsonObject();
        data.addProperty("valid", true);
        data.addProperty("userId", accounts.get(session.accountKey).userId);
        data.addProperty("expiresIn", Math.max(0, (session.expiresAt - now()) / 1000));
        body.add("data", data);
        body.addProperty("sessionStatus", "VALID");
        return new Response(200, body.toString());
    }

    // ---------------------------------------------------------------- registration and profile

    /**
     * POST api/profile/email/register {email, password, emailConsent, gender, birthYear/Month/Day,
     * firstname, lastname, phoneNumber, zipcode, state} (e-mail and password may also come in
     * X-IDM-Username/X-IDM-Password; without a password the account is password-less). Without an
     * e-mail, a valid Bearer token names an account whose profile the data completes.
     */
    private Response register(Request r) {
        JsonObject data = r.jsonObject();
        String email = firstNonNull(r.jsonString("email"), r.header("X-IDM-Username"));
        if (email == null) {
            String bearer = r.bearer();
            if (bearer != null && accessTokens.containsKey(bearer)) {
                Response problem = tokenProblem(bearer);
                if (problem != null) return problem;
                Account account = accounts.get(accessTokens.get(bearer).accountKey);
                applyFields(account, data);
                return profileResponse(account, null);
            }
            return envelopeError(400, INVALID_EMAIL);
        }
        if (!EMAIL.matcher(email).matches()) return envelopeError(400, INVALID_EMAIL);
        if (accounts.containsKey(key(email))) return envelopeError(400, USER_EXISTS);
        String password = firstNonNull(r.jsonString("password"), r.header("X-IDM-Password"));
        if (password != null && password.length() < MIN_PASSWORD_LENGTH) return envelopeError(400, CONSTRAINT_VIOLATION);
        Account account = new Account(email, password);
        applyFields(account, data);
        accounts.put(key(email), account);
        return profileResponse(account, newSession(key(email)));
    }

    /** The verified e-mail that a Google ID token names, or null where the token is not one. */
    private String googleEmail(String idToken) {
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        // Any audience is accepted as long as an aud claim is present. Google's ID-token checks
        // require aud to equal the app's own client id, so a token issued to another client passes
        // here and would not there.
        boolean valid = claims.has("iss") && claims.get("iss").getAsString().matches("(https://)?accounts\\.google\\.com")
            && claims.has("aud") && claims.has("exp") && claims.get("exp").getAsLong() * 1000 > now()
            && claims.has("email") && claims.has("email_verified") && claims.get("email_verified").getAsBoolean();
        return valid ? claims.get("email").getAsString() : null;
    }

    /**
     * POST api/profile/google/register (x-google-token: a Google ID token): creates the account of
     * the token's e-mail with the data. Otherwise (apple) completes the Bearer token's account.
     */
    private Response thirdPartyRegister(Request r) {
        String idToken = r.header("x-google-token");
        if (idToken != null) {
            String email = googleEmail(idToken);
            if (email == null) return envelopeError(401, AUTHENTICATION_FAILED);
            if (accounts.containsKey(key(email))) return envelopeError(400, USER_EXISTS);
            Account account = new Account(email, null);
            applyFields(account, r.jsonObject());
            accounts.put(key(email), account);
            return profileResponse(account, newSession(key(email)));
        }
        Account account = bearerAccount(r);
        if (account == null) return lastTokenProblem;
        applyFields(account, r.jsonObject());
        return profileResponse(account, newSession(key(account.email)));
    }

    /** GET api/profile (Bearer access token) → {meta, data: profile}. */
    private Response getProfile(Request r) {
        Account account = bearerAccount(r);
        if (account == null) return lastTokenProblem;
        return profileResponse(account, null);
    }

    /**
     * PATCH api/profile: body [{op, path, value}...] (JSON patch), or {"profile": ..., "fields": [...]};
     * the account is the Bearer token's (or fr_token's), or the X-IDM-Username/X-IDM-Password pair's.
     * "/password" needs X-IDM-Reauth-Password (or X-IDM-Password) to match the current password.
     */
    private Response patchProfile(Request r) {
        Account account;
        String username = r.header("X-IDM-Username");
        String token = firstNonNull(r.bearer(), r.header("fr_token"));
        if (token != null && accessTokens.containsKey(token)) {
            account = bearerAccount(token);
            if (account == null) return lastTokenProblem;
        } else if (username != null) {
            account = accounts.get(key(username));
            if (account == null) return envelopeError(404, ACCOUNT_DOES_NOT_EXIST);
            String password = r.header("X-IDM-Password");
            if (account.password == null || !account.password.equals(password)) return envelopeError(401, AUTHENTICATION_FAILED);
        } else {
            account = bearerAccount(token);
            if (account == null) return lastTokenProblem;
        }
        JsonArray operations = new JsonArray();
        JsonObject plainFields = null;
        if (r.json != null && r.json.isJsonArray()) {
            operations = r.json.getAsJsonArray();
        } else if (r.json != null && r.json.isJsonObject()) {
            JsonObject body = r.json.getAsJsonObject();
            if (body.has("fields") && body.get("fields").isJsonArray()) operations = body.getAsJsonArray("fields");
            JsonElement profile = body.get("profile");
            if (profile != null && profile.isJsonObject()) {
                plainFields = profile.getAsJsonObject();
            } else if (profile != null && profile.isJsonPrimitive()) {
                try {
                    JsonElement parsed = JsonParser.parseString(profile.getAsString());
                    if (parsed.isJsonObject()) plainFields = parsed.getAsJsonObject();
                } catch (RuntimeException notJson) {
                    // a plain string: nothing to apply
                }
            }
            if (!body.has("fields") && !body.has("profile")) plainFields = body;
        }
        String newPassword = null;
        for (JsonElement element : operations) {
            if (!element.isJsonObject()) continue;
            JsonObject op = element.getAsJsonObject();
            String path = op.has("path") ? op.get("path").getAsString() : "";
            if (path.equals("/password") || path.equals("password")) {
                if (!op.has("value") || op.get("value").isJsonNull()) return envelopeError(400, CONSTRAINT_VIOLATION);
                newPassword = op.get("value").getAsString();
            }
        }
        if (newPassword != null) {
            String reauth = firstNonNull(r.header("X-IDM-Reauth-Password"), r.header("X-IDM-Password"));
            if (account.password != null && !account.password.equals(reauth)) return envelopeError(401, AUTHENTICATION_FAILED);
            if (newPassword.length() < MIN_PASSWORD_LENGTH) return envelopeError(400, CONSTRAINT_VIOLATION);
        }
        for (JsonElement element : operations) {
            if (!element.isJsonObject()) continue;
            JsonObject op = element.getAsJsonObject();
            String path = op.has("path") ? op.get("path").getAsString() : "";
            String name = path.startsWith("/") ? path.substring(1) : path;
            if (name.equals("password") || name.isEmpty()) continue;
            String kind = op.has("op") ? op.get("op").getAsString() : "replace";
            if (kind.equals("remove")) {
                account.fields.remove(canonical(name));
            } else if (op.has("value")) {
                JsonObject one = new JsonObject();
                one.add(name, op.get("value"));
                applyFields(account, one);
            }
        }
        if (plainFields != null) applyFields(account, plainFields);
        if (newPassword != null) account.password = newPassword;
        account.revision++;
        return profileResponse(account, null);
    }

    /** DELETE api/profile (Bearer): deletes the account and everything issued to it. */
    private Response deleteProfile(Request r) {
        Account account = bearerAccount(r);
        if (account == null) return lastTokenProblem;
        String accountKey = key(account.email);
        accounts.remove(accountKey);
        dropCredentials(accountKey);
        OneTimeCode otc = oneTimeCodes.remove(accountKey);
        if (otc != null) oneTimeCodesByContext.remove(otc.contextId);
        return new Response(200, ok().toString());
    }

    /**
     * POST api/password/reset, by body:
     * {email} mails a reset link (token and code; see lastPasswordResetToken/Code);
     * {token, input: {code}} checks a link's token and code;
     * {newValue[, oldValue]} sets the password of the Bearer's account (Bearer = a link's token, an
     * access token or a session token) and answers a session envelope;
     * {token} alone checks that the token is a live reset, access or session token.
     */
    private Response passwordReset(Request r) {
        String newValue = r.jsonString("newValue");
        String token = r.jsonString("token");
        String email = r.jsonString("email");
        if (newValue != null) {
            String bearer = r.bearer();
            String accountKey = null;
            PasswordReset reset = bearer == null ? null : passwordResets.get(bearer);
            if (reset != null) {
                if (reset.used || reset.expiresAt <= now()) return envelopeError(401, SESSION_TIMED_OUT);
                accountKey = reset.accountKey;
            } else if (bearer != null && accessTokens.containsKey(bearer)) {
                Response problem = tokenProblem(bearer);
                if (problem != null) return problem;
                accountKey = accessTokens.get(bearer).accountKey;
            } else if (bearer != null && sessions.containsKey(bearer)) {
                Response problem = sessionProblem(bearer);
                if (problem != null) return problem;
                accountKey = sessions.get(bearer).accountKey;
            }
            if (accountKey == null || !accounts.containsKey(accountKey)) return envelopeError(401, UNAUTHORIZED);
            if (newValue.length() < MIN_PASSWORD_LENGTH) return envelopeError(400, CONSTRAINT_VIOLATION);
            Account account = accounts.get(accountKey);
            account.password = newValue;
            account.revision++;
            if (reset != null) reset.used = true;
            return sessionResponse(account, accountKey);
        }
        if (token != null) {
            String code = r.jsonString("input", "code");
            PasswordReset reset = passwordResets.get(token);
            if (reset != null) {
                if (reset.used || reset.expiresAt <= now()) return envelopeError(401, SESSION_TIMED_OUT);
                if (code != null && !code.equals(reset.code)) return envelopeError(401, AUTHENTICATION_FAILED);
                JsonObject body = ok();
                JsonObject data = new JsonObject();
                data.addProperty("token", reset.token);
                data.addProperty("email", accounts.get(reset.accountKey).email);
                body.add("data", data);
                return new Response(200, body.toString());
            }
            if (accessTokens.containsKey(token)) {
                Response problem = tokenProblem(token);
                return problem != null ? problem : new Response(200, ok().toString());
            }
            if (sessions.containsKey(token)) {
                Response problem = sessionProblem(token);
                return problem != null ? problem : new Response(200, ok().toString());
            }
            return envelopeError(401, UNAUTHORIZED);
        }
        if (email != null) {
            Account account = accounts.get(key(email));
            if (account == null) return envelopeError(404, ACCOUNT_DOES_NOT_EXIST);
            long created = now();
            PasswordReset reset = new PasswordReset(key(email), randomToken(24),
                    String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)), created, created + PASSWORD_RESET_LIFETIME_MS);
            passwordResets.put(reset.token, reset);
            return new Response(200, ok().toString());
        }
        return envelopeError(400, "email, token or newValue is required");
    }

    // ---------------------------------------------------------------- passkeys

    /**
     * POST api/webauthn/init. webauthn-mode "registration" (Bearer: the account's token): the
     * options of a new passkey for the account (challenge, relying party, user, key types);
     * "authentication": a challenge for a passkey of this relying party. Each challenge is kept
     * until a finalize uses it.
     */
    private Response webauthnInit(Request r) {
        JsonObject publicKey = new JsonObject();
        String challenge = randomToken(32);
        publicKey.addProperty("challenge", challenge);
        if ("registration".equalsIgnoreCase(r.header("webauthn-mode"))) {
            Account account = bearerAccount(r);
            if (account == null) return lastTokenProblem;
            JsonObject rp = new JsonObject();
            rp.addProperty("id", RP_ID);
            rp.addProperty("name", "Identity stand-in");
            JsonObject user = new JsonObject();
            user.addProperty("id", account.userId);
            user.addProperty("name", account.email);
            user.addProperty("displayName", account.email);
            JsonObject keyType = new JsonObject();
            keyType.addProperty("type", "public-key");
            keyType.addProperty("alg", -7);
            JsonArray keyTypes = new JsonArray();
            keyTypes.add(keyType);
            publicKey.add("rp", rp);
            publicKey.add("user", user);
            publicKey.add("pubKeyCredParams", keyTypes);
            challenges.put(challenge, "webauthn.create " + key(account.email));
        } else {
            publicKey.addProperty("rpId", RP_ID);
            challenges.put(challenge, "webauthn.get");
        }
        JsonObject body = ok();
        body.add("publicKey", publicKey);
        return new Response(200, body.toString());
    }

    /**
     * POST api/webauthn/finalize {webAuthnOutcome}. Registration (Bearer: the account's token):
     * "clientData::attestationObject::rawId", whose client data must carry a challenge issued to
     * the account and whose authenticator data (for this relying party) holds the credential id and
     * its P-256 public key, which is kept for the account. Authentication:
     * "clientData::authenticatorData::signature::rawId::userHandle", answered with a session for the
     * passkey's account once the signature over authenticatorData and the client data's hash
     * verifies with the kept key and the challenge is one issued. A failed ceremony ("ERROR::...")
     * or a failed check is answered 400 (registration) or 401.
     */
    private Response webauthnFinalize(Request r) {
        String outcome = r.jsonString("webAuthnOutcome");
        boolean registration = "registration".equalsIgnoreCase(r.header("webauthn-mode"));
        if (outcome == null || outcome.startsWith("ERROR::")) {
            return registration ? envelopeError(400, "Passkey registration failed") : envelopeError(401, AUTHENTICATION_FAILED);
        }
        String[] parts = outcome.split("::");
        if (!registration) {
            try {
                Passkey passkey = passkeys.get(parts[3]);
                byte[] authData = Base64.getDecoder().decode(parts[1]);
                Signature ecdsa = Signature.getInstance("SHA256withECDSA");
                ecdsa.initVerify(passkey.publicKey);
                ecdsa.update(authData);
                ecdsa.update(sha256(parts[0]));
                // Only the signature, the challenge, the relying party hash and the user-present
                // flag are checked here. The client data's origin and the authenticator's
                // signature counter are never read, whereas the WebAuthn relying-party steps
                // verify both before accepting an assertion.
                if (ecdsa.verify(Base64.getDecoder().decode(parts[2])) && ceremony(parts[0], "webauthn.get", authData)
                        && accounts.containsKey(passkey.accountKey)) {
                    Account account = accounts.get(passkey.accountKey);
                    return sessionResponse(account, passkey.accountKey);
                }
            } catch (Exception e) {
                // An unknown credential or an unreadable answer fails as a wrong signature does.
            }
            return envelopeError(401, AUTHENTICATION_FAILED);
        }
        Account account = bearerAccount(r);
        if (account == null) return lastTokenProblem;
        try {
            @SuppressWarnings("unchecked")
            Map<Object, Object> attestation = (Map<Object, Object>) new Cbor(Base64.getDecoder().decode(parts[1]), 0).next();
            // Only authData is taken from the attestation object. Its fmt and attStmt entries are
            // never looked at, so every attestation format is accepted the same way, whereas the
            // WebAuthn registration steps verify the statement according to its format.
            byte[] authData = (byte[]) attestation.get("authData");
            int idLength = (authData[53] & 0xff) << 8 | authData[54] & 0xff;
            String id = Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(authData, 55, 55 + idLength));
            @SuppressWarnings("unchecked")
            Map<Object, Object> cose = (Map<Object, Object>) new Cbor(authData, 55 + idLength).next();
            // The client data's origin is not compared with an expected origin here, unlike the
            // WebAuthn registration steps. The user-verified flag is not required either, and only
            // user presence (bit 0x01, in ceremony) and attested credential data (bit 0x40) are
            // tested.
            if (ceremony(parts[0], "webauthn.create " + key(account.email), authData) && id.equals(parts[2])
                    && (authData[32] & 0x40) != 0 && Long.valueOf(-7).equals(cose.get(3L))) {
                AlgorithmParameters p256 = AlgorithmParameters.getInstance("EC");
                p256.init(new ECGenParameterSpec("secp256r1"));
                ECPoint point = new ECPoint(new BigInteger(1, (byte[]) cose.get(-2L)), new BigInteger(1, (byte[]) cose.get(-3L)));
                PublicKey publicKey = KeyFactory.getInstance("EC")
                    .generatePublic(new ECPublicKeySpec(point, p256.getParameterSpec(ECParameterSpec.class)));
                passkeys.put(id, new Passkey(key(account.email), publicKey));
                return new Response(200, ok().toString());
            }
        } catch (Exception e) {
            // An unreadable attestation is refused as a failed check is.
        }
        return envelopeError(400, "Passkey registration failed");
    }

    /** The client data's type and challenge are the ones issued (used up now) and the authenticator data is for this relying party, with the user present. */
    private boolean ceremony(String clientDataJson, String expected, byte[] authData) {
        JsonObject clientData = JsonParser.parseString(clientDataJson).getAsJsonObject();
        String type = clientData.get("type").getAsString();
        String issued = challenges.remove(clientData.get("challenge").getAsString());
        return issued != null && issued.equals(expected) && expected.split(" ")[0].equals(type)
            && Arrays.equals(Arrays.copyOf(authData, 32), sha256(RP_ID)) && (authData[32] & 0x01) != 0;
    }

    /** A CBOR reader (RFC 8949) for the attestation object and its COSE key: integers, byte and text strings, arrays, maps. */
    private static final class Cbor {
        private final ByteBuffer in;

        Cbor(byte[] data, int offset) {
            in = ByteBuffer.wrap(data);
            in.position(offset);
        }

        Object next() {
            int first = in.get() & 0xff;
            int info = first & 31;
            long n = info < 24 ? info : info == 24 ? in.get() & 0xff : info == 25 ? in.getShort() & 0xffff
                : info == 26 ? in.getInt() & 0xffffffffL : in.getLong();
            switch (first >> 5) {
                case 0: return n;
                case 1: return -1 - n;
                case 2: case 3: {
                    byte[] b = new byte[(int) n];
                    in.get(b);
                    return first >> 5 == 2 ? b : new String(b, StandardCharsets.UTF_8);
                }
                case 4: {
                    List<Object> list = new ArrayList<>();
                    for (long i = 0; i < n; i++) list.add(next());
                    return list;
                }
                case 5: {
                    Map<Object, Object> map = new LinkedHashMap<>();
                    for (long i = 0; i < n; i++) map.put(next(), next());
                    return map;
                }
                default: throw new IllegalArgumentException("CBOR major type " + (first >> 5));
            }
        }
    }

    // ---------------------------------------------------------------- misc

    /** POST email-validation {email} → {status: valid|invalid|unknown, address}. */
    private Response emailValidation(Request r) {
        String email = r.jsonString("email");
        if (email == null) email = r.form.get("email");
        if (email == null) email = r.query.get("email");
        JsonObject body = new JsonObject();
        String status = email == null ? "invalid" : emailStatuses.get(key(email));
        if (status == null) status = EMAIL.matcher(email).matches() ? "valid" : "invalid";
        body.addProperty("status", status);
        if (email != null) body.addProperty("address", email);
        return new Response(200, body.toString());
    }

    /**
     * /api/address (Bearer): GET lists the addresses; PATCH applies [{op: add|replace|remove,
     * path: "/address[/id]", value}]. Answers {status, result} (result: the address list as JSON text).
     */
    private Response address(Request r) {
        Account account = bearerAccount(r);
        if (account == null) {
            JsonObject body = new JsonObject();
            body.addProperty("status", 401);
            body.addProperty("result", UNAUTHORIZED);
            return new Response(401, body.toString());
        }
        if (r.method.equals("PATCH") && r.json != null && r.json.isJsonArray()) {
            for (JsonElement element : r.json.getAsJsonArray()) {
                JsonObject op = element.getAsJsonObject();
                String kind = op.has("op") ? op.get("op").getAsString() : "add";
                String path = op.has("path") ? op.get("path").getAsString() : "/address";
                String id = path.startsWith("/address/") ? path.substring("/address/".length()) : null;
                JsonObject value = op.has("value") && op.get("value").isJsonObject()
                        ? op.getAsJsonObject("value").deepCopy() : new JsonObject();
                if (kind.equals("add")) {
                    value.addProperty("id", UUID.randomUUID().toString());
                    account.addresses.add(value);
                } else {
                    for (Iterator<JsonElement> it = account.addresses.iterator(); it.hasNext(); ) {
                        JsonObject existing = it.next().getAsJsonObject();
                        if (id != null && id.equals(existing.get("id").getAsString())) {
                            if (kind.equals("remove")) {
                                it.remove();
                            } else {
                                for (Map.Entry<String, JsonElement> e : value.entrySet()) existing.add(e.getKey(), e.getValue());
                            }
                            break;
                        }
                    }
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("result", account.addresses.toString());
        return new Response(200, body.toString());
    }

    // ---------------------------------------------------------------- helpers: state

    private long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    private Session newSession(String accountKey) {
        Session session = new Session(randomToken(32), accountKey, now() + sessionLifetimeMs);
        sessions.put(session.token, session);
        return session;
    }

    private void dropCredentials(String accountKey) {
        sessions.values().removeIf(s -> s.accountKey.equals(accountKey));
        for (AccessToken t : accessTokens.values()) if (t.accountKey.equals(accountKey)) t.revoked = true;
        for (RefreshToken t : refreshTokens.values()) if (t.accountKey.equals(accountKey)) t.revoked = true;
        oauthCodes.values().removeIf(c -> c.accountKey.equals(accountKey));
    }

    private PasswordReset lastReset(String email) {
        PasswordReset last = null;
        for (PasswordReset reset : passwordResets.values()) {
            if (reset.accountKey.equals(key(email)) && (last == null || reset.createdAt >= last.createdAt)) last = reset;
        }
        return last;
    }

    private OneTimeCode findCode(String email, String contextId) {
        if (email != null) {
            OneTimeCode byEmail = oneTimeCodes.get(key(email));
            if (byEmail != null) return byEmail;
        }
        return contextId == null ? null : oneTimeCodesByContext.get(contextId);
    }

    /** Null when the code matches a live one-time code; else the error envelope (with the context id). */
    private Response codeProblem(OneTimeCode otc, String code) {
        if (otc == null) return otpError(401, AUTHENTICATION_FAILED);
        if (code == null || !code.equals(otc.code) || otc.expiresAt <= now()) {
            JsonObject body = envelope(401, AUTHENTICATION_FAILED);
            body.add("data", context(otc.contextId));
            return new Response(401, body.toString());
        }
        return null;
    }

    /** Null when the session token is live; else 401 ("Session has timed out." if it expired). */
    private Response sessionProblem(String token) {
        Session session = sessions.get(token);
        if (session == null || !accounts.containsKey(session.accountKey)) return envelopeError(401, UNAUTHORIZED);
        if (session.expiresAt <= now()) return envelopeError(401, SESSION_TIMED_OUT);
        return null;
    }

    /** Null when the access token is live; else 401 ("Session has timed out." if it expired). */
    private Response tokenProblem(String token) {
        AccessToken access = accessTokens.get(token);
        if (access == null || access.revoked || !accounts.containsKey(access.accountKey)) return envelopeError(401, UNAUTHORIZED);
        if (access.expiresAt <= now()) return envelopeError(401, SESSION_TIMED_OUT);
        return null;
    }

    private Response lastTokenProblem;

    private Account bearerAccount(Request r) {
        return bearerAccount(r.bearer());
    }

    /** The account of a live access token (or, failing that, of a live session token); sets lastTokenProblem on failure. */
    private Account bearerAccount(String token) {
        if (token == null) {
            lastTokenProblem = envelopeError(401, UNAUTHORIZED);
            return null;
        }
        if (!accessTokens.containsKey(token) && sessions.containsKey(token)) {
            lastTokenProblem = sessionProblem(token);
            return lastTokenProblem == null ? accounts.get(sessions.get(token).accountKey) : null;
        }
        lastTokenProblem = tokenProblem(token);
        return lastTokenProblem == null ? accounts.get(accessTokens.get(token).accountKey) : null;
    }

    // ---------------------------------------------------------------- helpers: profile

    /** Maps request field names to the stored (ProfileModel) names. */
    private static String canonical(String name) {
        switch (name) {
            case "firstname": case "givenName": return "firstName";
            case "lastname": case "familyName": return "lastName";
            case "phoneNumber": case "telephoneNumber": case "telephone": return "phone";
            case "zipcode": case "zip": case "postalCode": return "zipCode";
            case "address1": case "streetAddress": return "addressLine1";
            case "address2": case "streetAddress2": return "addressLine2";
            case "optIn": return "optedIn";
            default: return name;
        }
    }

    private static void applyFields(Account account, JsonObject data) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            String name = canonical(entry.getKey());
            JsonElement value = entry.getValue();
            switch (name) {
                case "email": case "password": case "userId": case "customerId": case "bearerToken":
                    continue;
                case "emailConsent": {
                    String consent = value.isJsonNull() ? "" : value.getAsString();
                    account.fields.addProperty("optedIn", consent.equalsIgnoreCase("true") || consent.equalsIgnoreCase("yes")
                            || consent.equalsIgnoreCase("y") || consent.equals("1"));
                    continue;
                }
                default:
                    break;
            }
            if (value.isJsonNull()) {
                account.fields.remove(name);
            } else if (name.startsWith("birth") && value.isJsonPrimitive()) {
                account.fields.addProperty(name, Integer.parseInt(value.getAsString().trim()));
            } else if (name.equals("optedIn") && value.isJsonPrimitive()) {
                account.fields.addProperty(name, Boolean.parseBoolean(value.getAsString()));
            } else {
                account.fields.add(name, value.deepCopy());
            }
        }
    }

    /**
     * The profile under both of the SDK's field sets: ProfileModel (data) names and the stored
     * Profile names (phone, address1, postalCode, optIn); unknown keys are skipped by its parser.
     */
    private JsonObject profileModel(Account account) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", account.userId);
        p.addProperty("customerId", account.userId);
        p.addProperty("email", account.email);
        for (Map.Entry<String, JsonElement> e : account.fields.entrySet()) p.add(e.getKey(), e.getValue().deepCopy());
        copy(p, "phone", "telephoneNumber");
        copy(p, "zipCode", "postalCode");
        copy(p, "addressLine1", "address1");
        copy(p, "addressLine2", "address2");
        copy(p, "optedIn", "optIn");
        p.addProperty("emailVerified", account.emailVerified);
        p.addProperty("revision", account.revision);
        return p;
    }

    private static void copy(JsonObject p, String from, String to) {
        if (p.has(from) && !p.has(to)) p.add(to, p.get(from).deepCopy());
    }

    /** {meta, message, data: profile[, session, profile, sessionStatus]} with X-IDM-Update-Rev. */
    private Response profileResponse(Account account, Session session) {
        JsonObject body = ok();
        body.addProperty("message", "");
        body.add("data", profileModel(account));
        if (session != null) addSession(body, account, session);
        Response response = new Response(200, body.toString());
        response.headers.put("X-IDM-Update-Rev", String.valueOf(account.revision));
        return response;
    }

    /** A new session for the account (stored under accountKey), with its profile as the data. */
    private Response sessionResponse(Account account, String accountKey) {
        JsonObject body = ok();
        addSession(body, account, newSession(accountKey));
        body.add("data", profileModel(account));
        return new Response(200, body.toString());
    }

    /** Adds the session envelope's keys: session {token}, profile, sessionStatus. */
    private void addSession(JsonObject body, Account account, Session session) {
        JsonObject s = new JsonObject();
        s.addProperty("token", session.token);
        body.add("session", s);
        body.add("profile", profileModel(account));
        body.addProperty("sessionStatus", "VALID");
    }

    private static JsonObject context(String id) {
        JsonObject context = new JsonObject();
        context.addProperty("id", id);
        return context;
    }

    // ---------------------------------------------------------------- helpers: responses

    private static String statusName(int code) {
        switch (code) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 409: return "Conflict";
            default: return code >= 500 ? "Internal Server Error" : "Error";
        }
    }

    private static JsonObject envelope(int code, String description) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("name", statusName(code));
        meta.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return body;
    }

    private static JsonObject ok() {
        return envelope(200, "Success");
    }

    /**
     * An error envelope. It carries an empty "data" object, so the SDK's profile envelope (whose
     * data is required) still parses and the error reaches its classification.
     */
    private static Response envelopeError(int code, String description) {
        JsonObject body = envelope(code, description);
        body.add("data", new JsonObject());
        return new Response(code, body.toString());
    }

    /** An error envelope without "data", for the one-time-code envelopes (whose data needs an id). */
    private static Response otpError(int code, String description) {
        return new Response(code, envelope(code, description).toString());
    }

    private static Response oauthError(int status, String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return new Response(status, body.toString());
    }

    /** 302 to uri with the given name/value pairs added to its query (null values left out). */
    private static Response redirect(String uri, String... pairs) {
        StringBuilder location = new StringBuilder(uri);
        char separator = uri.contains("?") ? '&' : '?';
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] == null) continue;
            location.append(separator).append(pairs[i]).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
            separator = '&';
        }
        Response response = new Response(302, null);
        response.headers.put("Location", location.toString());
        return response;
    }

    // ---------------------------------------------------------------- helpers: parsing, crypto

    private static Request parse(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = normalize(exchange.getRequestURI().getRawPath());
        r.headers = exchange.getRequestHeaders();
        r.query = decodeForm(exchange.getRequestURI().getRawQuery());
        r.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = r.header("Content-Type");
        String trimmed = r.body.trim();
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            r.form = decodeForm(r.body);
        } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                r.json = JsonParser.parseString(trimmed);
            } catch (RuntimeException notJson) {
                r.json = null;
            }
        } else if (trimmed.contains("=") && !trimmed.contains(" ")) {
            r.form = decodeForm(trimmed);
        }
        return r;
    }

    private void record(Request r, HttpExchange exchange) {
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : r.headers.entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), Collections.unmodifiableList(new ArrayList<>(e.getValue())));
        }
        requests.add(new RecordedRequest(r.method, r.path, exchange.getRequestURI().getRawQuery(),
                Collections.unmodifiableMap(headers), r.body));
    }

    private static String normalize(String path) {
        String p = path == null ? "" : path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    @SafeVarargs
    private static <T> T firstNonNull(T... values) {
        for (T value : values) if (value != null) return value;
        return null;
    }

    private String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** base64url(SHA-256(verifier)) without padding, the S256 code challenge. */
    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An HS256 JWT (signed with a per-server random key) carrying the claims. */
    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            byte[] signature = mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + b64.encodeToString(signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
