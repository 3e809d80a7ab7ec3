/*
 * Reduces a sign-in response to its number field and drops everything else.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkSignIn

internal class SignInDataMapper : DataMapper<NetworkSignIn, String> {
    override fun invoke(networkSignIn: NetworkSignIn): String = networkSignIn.number
}
