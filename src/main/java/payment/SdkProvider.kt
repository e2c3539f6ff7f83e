package payment

import com.cybersource.flex.android.FlexService

object SdkProvider {
    /**
     * Calls FlexService.getInstance() on every read. This object keeps no reference of its own.
     */
    val sdk: FlexService
        get() = FlexService.getInstance()
}
