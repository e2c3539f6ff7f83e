package app.resource

/**
 * The app's encrypted resource table (the word-of-the-day list that DatabaseProvider decrypts).
 * The table itself is not in the tree, so it serializes as an empty table: decrypting and decoding it
 * fails and DatabaseProvider.getWordOfTheDay gives null, as its catch already handles.
 */
class ResourceTables {
    fun serialize(): ByteArray = ByteArray(0)
}
