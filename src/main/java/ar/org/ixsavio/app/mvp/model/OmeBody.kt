package ar.org.ixsavio.app.mvp.model

/**
 * The token is the only field; the credential id goes in the path.
 */
data class OmeBody(
    val token: String
)
