/*
 * Holds a single Android Context in a read-only property so it can be passed around.
 */
package payment

import android.content.Context

class ContextHolder(
    val context: Context
)
