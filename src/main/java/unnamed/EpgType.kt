package unnamed

// The two kinds of EPG list items: a day header and a program.
enum class EpgType { TYPE_DATE, TYPE_PROGRAM }

// Other names the code uses for the EPG item and its type.
typealias PlayerEpgItem = EpgItem
typealias PlayerEpgType = EpgType
typealias EpgObject = EpgItem
