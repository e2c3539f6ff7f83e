package com.brivivel.sydera.logic

import android.content.Context
import com.brivivel.sydera.BackendUrlProvider
import com.brivivel.sydera.R
import okhttp3.CertificatePinner
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.util.concurrent.TimeUnit

class OkHttpProvider {

    companion object {
        fun createClientBuilder(context: Context, urlProvider: BackendUrlProvider): OkHttpClient.Builder {
            val okHttpBuilder = OkHttpClient.Builder()
            // The client only negotiates these connection specs; the custom one limits TLS to 1.2
            // with the three listed cipher suites.
            val specs: List<ConnectionSpec> = listOf(
                ConnectionSpec.i,
                ConnectionSpec.k,
                ConnectionSpec.Builder(ConnectionSpec.i)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.a1,
                        CipherSuite.e1,
                        CipherSuite.l0)
                    .a())
            okHttpBuilder.connectionSpecs(specs)
            // Two builder timeouts, each 35 seconds.
            okHttpBuilder.e(35L, TimeUnit.SECONDS)
            okHttpBuilder.T(35L, TimeUnit.SECONDS)
            // Pins apply only to the BASE_ROOT host; connections there fail unless the chain
            // matches one of these SHA-256 pins.
            val pins = context.resources.getStringArray(R.array.hpkp_sha256_pins)
            val hpkpBuilder = CertificatePinner.Builder()
                .add(urlProvider.getUrl(BackendUrlProvider.BackendUrls.BASE_ROOT), *pins)
            okHttpBuilder.certificatePinner(hpkpBuilder.b())

            return okHttpBuilder
        }
    }
}
