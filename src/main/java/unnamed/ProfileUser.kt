// The profile page's user: phone (formatted), its last two characters, balance and traffic texts.
package unnamed

data class ProfileUser(
    val id: String,
    val sessionId: String,
    val balance: String,
    val traffic: String,
)
