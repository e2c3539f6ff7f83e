package payment

import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import org.json.JSONArray

object CardinalSetup {
    /**
     * Returns the object from c() after calling b with the context and parameters. Callers get it
     * back ready to use.
     */
    fun createSession(context: Context, configurationParameters: a6.a_2) =
        y5.a_2.c().apply {
            b(context, configurationParameters)
        }

    /**
     * Builds a fresh parameter object on each call, set to the production environment.
     */
    fun createDefaultParameters(): a6.a_2 {
        val environment = CardinalEnvironment.PRODUCTION
        // Lists all five render types, so any challenge style can be shown.
        val supportedRenderTypes = JSONArray().apply {
            put(CardinalRenderType.OTP)
            put(CardinalRenderType.SINGLE_SELECT)
            put(CardinalRenderType.MULTI_SELECT)
            put(CardinalRenderType.OOB)
            put(CardinalRenderType.HTML)
        }
        // BOTH allows native and HTML UI, matching the HTML render type above.
        val uiType = CardinalUiType.BOTH

        return a6.a_2().apply {
            m(environment)
            n(supportedRenderTypes)
            o(uiType)
            l(false)
        }
    }
}
