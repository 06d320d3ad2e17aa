package com.cylara.identity.i18n.translations

import com.cylara.identity.i18n.AddShippingAddress
import com.cylara.identity.i18n.AlternativeAuthentication
import com.cylara.identity.i18n.BottomSheetPicker
import com.cylara.identity.i18n.CommonAuthentication
import com.cylara.identity.i18n.CommonRegistration
import com.cylara.identity.i18n.CommonStrings
import com.cylara.identity.i18n.CompleteProfile
import com.cylara.identity.i18n.CreateProfileEmailOnly
import com.cylara.identity.i18n.CreateProfileEmailOnlySuccess
import com.cylara.identity.i18n.CreateProfileFirstParty
import com.cylara.identity.i18n.CreateProfileOptions
import com.cylara.identity.i18n.CreateProfileThirdParty
import com.cylara.identity.i18n.DataInput
import com.cylara.identity.i18n.DataInputErrors
import com.cylara.identity.i18n.DataInputGender
import com.cylara.identity.i18n.DropoutDialog
import com.cylara.identity.i18n.Errors
import com.cylara.identity.i18n.ForgotPassword
import com.cylara.identity.i18n.ForgotPasswordSuccess
import com.cylara.identity.i18n.LoadingStrings
import com.cylara.identity.i18n.Login
import com.cylara.identity.i18n.LoginCrossApp
import com.cylara.identity.i18n.LoginCrossAppDialog
import com.cylara.identity.i18n.LoginPasswordlessFork
import com.cylara.identity.i18n.LoginWithPassword
import com.cylara.identity.i18n.ManageProfileStrings
import com.cylara.identity.i18n.NavigationStrings
import com.cylara.identity.i18n.OneTimeCodePasswordless
import com.cylara.identity.i18n.PasskeyErrorReasons
import com.cylara.identity.i18n.PasskeyStrings
import com.cylara.identity.i18n.PasswordValidations
import com.cylara.identity.i18n.SingleLaneAuthentication
import com.cylara.identity.i18n.StringWithA11y
import com.cylara.identity.i18n.Strings
import com.cylara.identity.i18n.SuccessStrings
import com.cylara.identity.i18n.UpdatePasswordWithPassword
import com.cylara.identity.i18n.UpdatePasswordWithToken
import com.cylara.identity.i18n.UpdateProfile
import com.cylara.identity.i18n.UpdateSuccessStrings
import com.cylara.identity.i18n.WhatsIncludedStrings
import kotlinx.datetime.format.MonthNames

/**
 * The Spanish bundle. IdentityMobileConfig.strings returns it while the SDK language is Spanish.
 */
val EsStrings: Strings = Strings(
    nav = NavigationStrings(
        backButton = "Atrás",
        closeButton = "Cerrar",
    ),
    errors = Errors(
        unknownError = "Algo salió mal. Inténtalo de nuevo.",
        networkError = "No pudimos conectarnos. Revisa tu conexión a internet e inténtalo de nuevo.",
        profileAlreadyExists = "Ya existe un perfil con este correo electrónico. Inicia sesión.",
        profileNotFound = "No encontramos un perfil con este correo electrónico. Revísalo o crea un perfil.",
        profileNotFoundOTC = "No encontramos un perfil con este correo electrónico, así que no pudimos enviar un código. Revísalo o crea un perfil.",
        invalidEmailAddress = "Ingresa un correo electrónico válido.",
        passwordInvalid = "Esta contraseña no cumple con los requisitos.",
        authenticationFailed = "El correo electrónico o la contraseña son incorrectos. Inténtalo de nuevo.",
        authenticationFailedOTC = "No pudimos iniciar tu sesión con este código. Inténtalo de nuevo.",
        authenticationFailedPasskey = "No pudimos iniciar tu sesión con tu llave de acceso. Prueba otra opción.",
        invalidOTCCode = "Este código no es válido o ya venció. Solicita un código nuevo e inténtalo de nuevo.",
        accountLocked = "Demasiados intentos fallidos. Tu perfil está bloqueado temporalmente; inténtalo más tarde o restablece tu contraseña.",
        unauthorized = "Tu sesión venció. Vuelve a iniciar sesión.",
    ),
    dataInput = DataInput(
        requiredLabel = StringWithA11y(
            value = "* Obligatorio",
            accessibilityText = "Los campos marcados con un asterisco son obligatorios",
        ),
        email = "Correo electrónico",
        password = "Contraseña",
        showPassword = "Mostrar contraseña",
        hidePassword = "Ocultar contraseña",
        passwordValidations = PasswordValidations(
            atLeastTenChars = "Al menos 10 caracteres",
            containsLetter = "Al menos una letra",
            containsNumber = "Al menos un número",
            fewerThanFifthChars = "50 caracteres como máximo",
            cannotContainPassword = "No puede contener la palabra \"password\"",
            cannotContainForbiddenChars = "No puede contener espacios ni los caracteres < > &",
            cannotContainEmail = "No puede contener tu correo electrónico",
        ),
        firstName = "Nombre",
        lastName = "Apellido",
        birthDate = "Fecha de nacimiento",
        birthYear = "Año de nacimiento",
        gender = "Género",
        phoneNumber = "Número de teléfono",
        address = "Dirección",
        address2 = "Apto., suite, etc. (opcional)",
        city = "Ciudad",
        state = "Estado",
        zipCode = "Código postal",
        genderOptions = DataInputGender(
            man = "Hombre",
            woman = "Mujer",
            preferNotToSay = "Prefiero no decirlo",
            noneAbove = "Ninguna de las anteriores",
        ),
        stateOptions = listOf(
            "Alabama", "Alaska", "Arizona", "Arkansas", "California", "Colorado", "Connecticut",
            "Delaware", "Distrito de Columbia", "Florida", "Georgia", "Hawái", "Idaho", "Illinois",
            "Indiana", "Iowa", "Kansas", "Kentucky", "Luisiana", "Maine", "Maryland",
            "Massachusetts", "Míchigan", "Minnesota", "Misisipi", "Misuri", "Montana",
            "Nebraska", "Nevada", "Nuevo Hampshire", "Nueva Jersey", "Nuevo México", "Nueva York",
            "Carolina del Norte", "Dakota del Norte", "Ohio", "Oklahoma", "Oregón", "Pensilvania",
            "Puerto Rico", "Rhode Island", "Carolina del Sur", "Dakota del Sur", "Tennessee", "Texas",
            "Utah", "Vermont", "Virginia", "Washington", "Virginia Occidental", "Wisconsin", "Wyoming",
        ),
        bottomSheetPicker = BottomSheetPicker(
            confirm = "Listo",
            cancel = "Cancelar",
        ),
        monthNames = MonthNames(
            listOf(
                "enero", "febrero", "marzo", "abril", "mayo", "junio",
                "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre",
            )
        ),
    ),
    dataInputErrors = DataInputErrors(
        cannotContainInvalidCharacters = "Este campo contiene caracteres no permitidos.",
        invalidFirstName = "Ingresa un nombre válido.",
        invalidLastName = "Ingresa un apellido válido.",
        invalidStreetAddress = "Ingresa una dirección válida.",
        invalidAddressLine2 = "Ingresa un apartamento, suite o unidad válidos.",
        invalidCity = "Ingresa una ciudad válida.",
        invalidZipCode = "Ingresa un código postal válido de 5 dígitos.",
        invalidTelephoneNumber = "Ingresa un número de teléfono válido.",
        invalidBirthYear = "Ingresa un año de nacimiento válido.",
        invalidBirthDate = "Ingresa una fecha de nacimiento válida.",
        invalidGender = "Selecciona una opción de género.",
        invalidState = "Selecciona un estado.",
        phoneNumberCanOnlyContainDigits = "El número de teléfono solo puede contener dígitos.",
        phoneNumberMustBeTenChars = "El número de teléfono debe tener 10 dígitos.",
    ),
    whatsIncluded = WhatsIncludedStrings(
        title = "Qué incluye tu perfil gratuito",
        createProfileButton = "Crear un perfil gratuito",
    ),
    createPasskey = PasskeyStrings(
        title = "Inicia sesión más rápido con una llave de acceso",
        primaryButton = "Crear una llave de acceso",
        subtitle = "La próxima vez, usa tu huella, tu rostro o el bloqueo de pantalla para iniciar sesión, sin tener que recordar una contraseña.",
        altButton = "Ahora no",
    ),
    createPasskeySuccess = PasskeyStrings(
        title = "Tu llave de acceso está lista",
        primaryButton = "Continuar",
        subtitle = "La próxima vez podrás iniciar sesión con tu llave de acceso.",
    ),
    createPasskeyErrorReasons = PasskeyErrorReasons(
        genericError = PasskeyStrings(
            title = "No pudimos crear tu llave de acceso",
            primaryButton = "Intentar de nuevo",
            subtitle = "Algo salió mal. Puedes intentarlo de nuevo o continuar sin una llave de acceso.",
            altButton = "Ahora no",
        ),
        deviceAlreadyRegistered = PasskeyStrings(
            title = "Ya tienes una llave de acceso",
            primaryButton = "Continuar",
            subtitle = "Ya hay una llave de acceso de este perfil guardada en este dispositivo.",
        ),
    ),
    success = SuccessStrings(
        title = "Iniciaste sesión",
        whatsIncludedLink = "Ver qué incluye",
        actionButton = "Continuar",
    ),
    updateSuccess = UpdateSuccessStrings(
        title = "Contraseña actualizada",
        subtitle = "Se cambió tu contraseña.",
        actionButton = "Listo",
        description = "Tu nueva contraseña está lista. Úsala para iniciar sesión y continuar.",
        loginButton = "Iniciar sesión",
    ),
    manageProfile = ManageProfileStrings(
        title = "Mi perfil",
        personalDetailsSectionTitle = "Datos personales",
        accountInformationSectionTitle = "Información de la cuenta",
        deleteMyProfileLink = "Eliminar mi perfil",
        editLink = "Editar",
        verifiedLabel = "Verificado",
        deleteProfileDialogTitle = "¿Eliminar tu perfil? Esta acción no se puede deshacer.",
        deletingProfileMessage = "Eliminando tu perfil…",
        profileDeletedMessage = "Se eliminó tu perfil.",
        sendingEmailVerificationMessage = "Enviando el correo de verificación…",
        emailVerificationEmailSentMessage = "Te enviamos un correo de verificación. Revisa tu bandeja de entrada.",
    ),
    updateProfile = UpdateProfile(
        title = "Editar perfil",
        submitButtonText = "Guardar cambios",
    ),
    commonStrings = CommonStrings(
        yes = "Sí",
        no = "No",
        contactSupportPrefix = "¿Necesitas ayuda?",
        contactSupportLink = "Comunícate con soporte",
    ),
    commonAuthentication = CommonAuthentication(
        dontHaveAProfile = "¿No tienes un perfil?",
        createProfile = "Crear perfil",
        forgotPassword = "¿Olvidaste tu contraseña?",
    ),
    commonRegistration = CommonRegistration(
        alreadyHaveAProfile = "¿Ya tienes un perfil?",
        login = "Iniciar sesión",
    ),
    createProfileFirstParty = CreateProfileFirstParty(
        title = "Crea tu perfil",
        submitButton = "Crear perfil",
    ),
    createProfileThirdParty = CreateProfileThirdParty(
        appleTitle = "Termina de crear tu perfil con Apple",
        googleTitle = "Termina de crear tu perfil con Google",
        emailConfirmationLabel = "Estás creando un perfil con este correo electrónico:",
        submitButton = "Crear perfil",
    ),
    addShippingAddress = AddShippingAddress(
        title = "Agrega tu dirección de envío",
        subtitle = "La usaremos para enviarte lo que hayas solicitado.",
        submitButton = "Guardar dirección",
        altButton = "Omitir por ahora",
    ),
    completeProfile = CompleteProfile(
        title = "Completa tu perfil",
        submitButton = "Continuar",
    ),
    alternativeAuthentication = AlternativeAuthentication(
        google = "Continuar con Google",
        apple = "Continuar con Apple",
        passkey = "Iniciar sesión con una llave de acceso",
        orGroupDivider = "o",
    ),
    login = Login(
        title = "Iniciar sesión",
        submitButton = "Iniciar sesión",
    ),
    loginWithPassword = LoginWithPassword(
        title = "Ingresa tu contraseña",
        submitButton = "Iniciar sesión",
        otherLoginOptions = "Otras formas de iniciar sesión",
    ),
    singleLaneAuthentication = SingleLaneAuthentication(
        title = "Inicia sesión o crea un perfil",
        submitButton = "Continuar",
    ),
    oneTimeCodePasswordless = OneTimeCodePasswordless(
        title = "Ingresa tu código",
        emailConfirmationLabel = "Enviamos un código de un solo uso a",
        emailCheckSpamLabel = "¿No lo ves? Revisa tu carpeta de spam o correo no deseado.",
        resendCodeButton = "Reenviar código",
        loginWithPasswordButton = "Iniciar sesión con contraseña",
        havingTroubleButton = "¿Tienes problemas?",
        fieldHint = "Código de un solo uso",
        sendingCode = "Enviando código…",
        codeSendSuccessfully = "Te enviamos un código nuevo.",
    ),
    createProfileEmailOnly = CreateProfileEmailOnly(
        title = "Crea tu perfil gratuito",
        subtitle = "Solo necesitas tu correo electrónico.",
        submitButton = "Continuar",
    ),
    createProfileEmailOnlySuccess = CreateProfileEmailOnlySuccess(
        title = "Tu perfil está listo",
        subtitle = "Ya iniciaste sesión y puedes empezar a usar tu perfil de inmediato.",
        primaryButton = "Continuar",
        secondaryButton = "Completar mi perfil",
    ),
    loginCrossApp = LoginCrossApp(
        title = "Inicia sesión con tu perfil existente",
        subtitle = "Ya iniciaste sesión en otra de nuestras apps en este dispositivo. Usa el mismo perfil aquí.",
        continueButton = "Continuar",
        noThanksButton = "No, gracias",
        confirm = "Confirmar",
        permissionDeniedError = "Se denegó el permiso, así que no pudimos usar tu perfil de la otra app. Inicia sesión de otra forma.",
        dialogStrings = LoginCrossAppDialog(
            title = { requestingApp, thisApp -> "¿Iniciar sesión en $requestingApp con tu perfil de $thisApp?" },
            subtitle = "Los datos de tu perfil se compartirán con la otra app para que puedas iniciar sesión allí.",
            continueButton = "Continuar",
            cancelButton = "Cancelar",
        ),
    ),
    dropoutDialog = DropoutDialog(
        title = "¿Seguro que quieres salir?",
        description = "No se guardará tu progreso.",
        positiveButton = "Salir",
        negativeButton = "Quedarme",
    ),
    loading = LoadingStrings(
        title = "Un momento",
        subtitle = "Estamos preparando todo…",
    ),
    updatePasswordWithPassword = UpdatePasswordWithPassword(
        title = "Cambiar contraseña",
        currentPasswordLabel = "Contraseña actual",
        newPasswordLabel = "Nueva contraseña",
        submitButton = "Actualizar contraseña",
    ),
    createProfileOptions = CreateProfileOptions(
        title = "Crea tu perfil gratuito",
        whatsIncludedLink = "Ver qué incluye",
        createProfileWithEmailButton = "Continuar con correo electrónico",
    ),
    loginPasswordlessFork = LoginPasswordlessFork(
        title = "¿Cómo quieres iniciar sesión?",
        submitButton = "Enviarme un código de un solo uso",
    ),
    updatePasswordWithToken = UpdatePasswordWithToken(
        title = "Crea una nueva contraseña",
        newPasswordLabel = "Nueva contraseña",
        submitButton = "Guardar contraseña",
    ),
    forgotPassword = ForgotPassword(
        title = "Restablece tu contraseña",
        subtitle = "Ingresa el correo electrónico de tu perfil y te enviaremos un enlace para restablecer tu contraseña.",
        continueButton = "Enviar enlace",
        footer = "Si no recibes un correo en unos minutos, revisa tu carpeta de spam o inténtalo de nuevo.",
    ),
    forgotPasswordSuccess = ForgotPasswordSuccess(
        title = "Revisa tu correo electrónico",
        subtitle = "Te enviamos un enlace para restablecer tu contraseña.",
        body = "El enlace vence pronto, así que úsalo cuanto antes. Si no ves el correo, revisa tu carpeta de spam.",
        logInButton = "Volver al inicio de sesión",
    ),
)
