package payment

object SdkProvider {
    /**
     * Calls x6.b_2.a() on every read. This object keeps no reference of its own.
     */
    val sdk: x6.b_2
        get() = x6.b_2.a()
}
