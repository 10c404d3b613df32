package unnamed

// The two kinds of EPG list items: a day header and a program.
enum class EpgType { TYPE_DATE, TYPE_PROGRAM }
