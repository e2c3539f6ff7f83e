package com.brivivel.sydera.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.brivivel.sydera.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment-methods editor's layout, inflated from the resource APK through its view binding. */
@RunWith(RobolectricTestRunner::class)
class EditPaymentMethodsLayoutTest {

    @Test
    fun bindingFindsEveryViewOfItsLayout() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = FragmentEditPaymentMethodsBinding.inflate(LayoutInflater.from(context))

        assertSame(binding.paymentMethodsList, binding.root.findViewById(R.id.paymentMethodsList))
        assertSame(binding.addButton, binding.root.findViewById(R.id.addButton))
        assertSame(binding.progressBar, binding.root.findViewById(R.id.progressBar))
    }
}
