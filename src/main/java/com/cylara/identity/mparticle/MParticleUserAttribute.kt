/*
 * Pairs each user-attribute constant with its text name. Most names are the constant split into
 * words, such as UserStreetAddress2 becoming "User Street Address 2".
 */
package com.cylara.identity.mparticle

import com.cylara.identity.InternalIdentityApi

@InternalIdentityApi
enum class MParticleUserAttribute(val attributeName: String) {
    SMSConsentStatus("SMS Consent Status"),
    UserBirthYear("User Birth Year"),
    UserBirthMonth("User Birth Month"),
    UserBirthDay("User Birth Day"),
    UserCity("User City"),
    UserConverted("User Converted"),
    UserEmailStatus("User Email Status"),
    UserFirstName("User First Name"),
    UserGender("User Gender"),
    UserLastName("User Last Name"),
    UserPhoneNumber("User Phone Number"),
    UserPlatform("User Platform"),
    UserProduct("User Product"),
    UserProfile("User Profile"),
    UserRegistrationDate("User Registration Date"),
    UserRegistrationReferrer("User Registration Referrer"),
    UserRegistrationSource("User Registration Source"),
    UserSignInType("User Sign In Type"),
    UserState("User State"),
    UserStreetAddress("User Street Address"),
    UserStreetAddress2("User Street Address 2"),
    UserZipCode("User Zip Code"),
}
