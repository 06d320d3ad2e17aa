/*
 * Lists the backend deployments the client can target, each fixing the base URL of every service
 * it calls plus a short environment name. Callers pick one constant and read its fields; nothing
 * here joins or checks the URLs.
 */
package com.cylara.identity.network.api.model

/**
 * Some URLs end in a slash and some do not, even within one constant (Local's url has one, its
 * identityServicesUrl does not), so code that appends paths must not assume either form.
 */
enum class Environment(
    val url: String,
    val oauthUrl: String,
    val identityServicesUrl: String,
    val emailValidationUrl: String,
    val paceUrl: String,
    val gpmUrl: String,
    val envName: String,
) {
    /**
     * Uses plain HTTP on localhost, with ports 3030 for the web and identity services, 4000 for
     * OAuth, 3300 for pace and 5000 for gpm.
     */
    Local(
        url = "http://localhost:3030/",
        oauthUrl = "http://localhost:4000/",
        identityServicesUrl = "http://localhost:3030",
        emailValidationUrl = "http://localhost:3030/email-validation",
        paceUrl = "http://localhost:3300",
        gpmUrl = "http://localhost:5000",
        envName = "local"
    ),
    /**
     * In this and every later constant, url and oauthUrl are the same host.
     */
    Dev(
        url = "https://dev.id-envs.idprovider.example/",
        oauthUrl = "https://dev.id-envs.idprovider.example/",
        identityServicesUrl = "https://dev-services.id-envs.idprovider.example/",
        emailValidationUrl = "https://dev-services.id-envs.idprovider.example/email-validation/",
        paceUrl = "https://dev-pace.id-envs.idprovider.example",
        gpmUrl = "https://dev-profile.id-envs.idprovider.example/",
        envName = "dev"
    ),
    Stage(
        url = "https://stage.id-envs.idprovider.example/",
        oauthUrl = "https://stage.id-envs.idprovider.example/",
        identityServicesUrl = "https://stage-services.id-envs.idprovider.example/",
        emailValidationUrl = "https://stage-services.id-envs.idprovider.example/email-validation/",
        paceUrl = "https://stage-pace.id-envs.idprovider.example/",
        gpmUrl = "https://stage-profile.id-envs.idprovider.example/",
        envName = "stage"
    ),
    LoadTest(
        url = "https://lt.id-envs.idprovider.example/",
        oauthUrl = "https://lt.id-envs.idprovider.example/",
        identityServicesUrl = "https://services.id.idprovider.example/",
        emailValidationUrl = "https://services.id.idprovider.example/email-validation/",
        paceUrl = "https://lt-pace.id-envs.idprovider.example",
        gpmUrl = "https://lt-profile.id-envs.idprovider.example/",
        envName = "lt"
    ),
    /**
     * envName here is "production", and LoadTest uses "lt", so envName is not always the
     * lower-cased constant name.
     */
    Prod(
        url = "https://id.idprovider.example/",
        oauthUrl = "https://id.idprovider.example/",
        identityServicesUrl = "https://services.id.idprovider.example/",
        emailValidationUrl = "https://services.id.idprovider.example/email-validation/",
        paceUrl = "https://pace.id.idprovider.example",
        gpmUrl = "https://profile.id.idprovider.example/",
        envName = "production"
    );

    companion object
}
