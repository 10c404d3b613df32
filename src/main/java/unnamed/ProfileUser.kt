// The profile page's user: phone (formatted), its last two characters, balance and traffic texts.
package unnamed

data class ProfileUser(
    val phone: String,
    val phoneLastTwoChars: String,
    val balance: String,
    val traffic: String,
)
