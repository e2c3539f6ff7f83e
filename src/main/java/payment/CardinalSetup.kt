/*
 * Configures the Cardinal SDK's instance for 3DS-style authentication. createDefaultParameters
 * builds a production configuration, and createSession applies such parameters with a Context to
 * the object from Cardinal.getInstance and returns it. Parameters must exist before createSession
 * is called.
 */
package payment

import android.content.Context
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import org.json.JSONArray

object CardinalSetup {
    /**
     * Returns the object from getInstance after configure has run on it, because apply returns its
     * receiver.
     */
    fun createSession(context: Context, configurationParameters: CardinalConfigurationParameters) =
        Cardinal.getInstance().apply {
            configure(context, configurationParameters)
        }

    fun createDefaultParameters(): CardinalConfigurationParameters {
        val environment = CardinalEnvironment.PRODUCTION
        // These are the challenge render types the SDK may present: OTP, single select, multi
        // select, out-of-band and HTML.
        val supportedRenderTypes = JSONArray().apply {
            put(CardinalRenderType.OTP)
            put(CardinalRenderType.SINGLE_SELECT)
            put(CardinalRenderType.MULTI_SELECT)
            put(CardinalRenderType.OOB)
            put(CardinalRenderType.HTML)
        }
        // BOTH allows native and HTML challenge interfaces.
        val uiType = CardinalUiType.BOTH

        return CardinalConfigurationParameters().apply {
            setEnvironment(environment)
            setRenderType(supportedRenderTypes)
            setUiType(uiType)
            setEnableQuickAuth(false)
        }
    }
}
