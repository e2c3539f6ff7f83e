/*
 * Gathers an optional flag and count through chained setters, then build hands them to the private
 * constructor.
 */
package app.options

class Options private constructor(
    val flag: Boolean?,
    val count: Int?
) {
    class Builder() {
        private var flag: Boolean? = null
        private var count: Int? = null

        /**
         * Can run before any setter, leaving unset fields null.
         */
        fun build(): Options = Options(flag, count)

        fun setCount(count: Int): Builder {
            this.count = count
            return this
        }

        fun setFlag(flag: Boolean): Builder {
            this.flag = flag
            return this
        }
    }

}
