package ar.org.ixsavio.app.model

/**
 * Fields start as empty strings, never null, and equality is by reference, not content.
 */
class LoginCredentials {
    var dniNumber: String = ""
    var gender: String = ""
    var tramitNumber: String = ""
    var cuil: String = ""
}
