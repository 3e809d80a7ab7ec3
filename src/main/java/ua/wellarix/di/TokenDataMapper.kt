/*
 * Turns a network token response into a domain Token and substitutes a default for every missing
 * field, so none of the values passed to Token is null.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkToken
import ua.wellarix.mobile.domain.entity.response.Token
import ua.wellarix.mobile.domain.util.EMPTY

internal class TokenDataMapper : DataMapper<NetworkToken, Token> {
    /**
     * The defaults are String.EMPTY for text, 0 for expiresIn and false for guest, so a response
     * without a guest flag reads as not a guest.
     */
    override fun invoke(networkToken: NetworkToken): Token = Token(
        accessToken = networkToken.accessToken ?: String.EMPTY,
        refreshToken = networkToken.refreshToken ?: String.EMPTY,
        scope = networkToken.scope ?: String.EMPTY,
        tokenType = networkToken.tokenType ?: String.EMPTY,
        expiresIn = networkToken.expiresIn ?: 0L,
        phoneNumber = networkToken.phoneNumber ?: String.EMPTY,
        userId = networkToken.userId ?: String.EMPTY,
        guest = networkToken.guest ?: false
    )
}
