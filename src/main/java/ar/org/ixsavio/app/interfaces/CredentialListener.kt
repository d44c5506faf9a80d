package ar.org.ixsavio.app.interfaces

/**
 * CredentialListener
 * To manage all callbacks from credentials fragments and activity.
 */
interface CredentialListener {
    /**
     * Neither callback carries data, so the implementer decides which credentials to show.
     */
    fun onFamilyCredentialsClick()
    fun showQr()
}
