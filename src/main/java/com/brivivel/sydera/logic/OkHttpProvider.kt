/*
 * Builds an OkHttpClient.Builder with a fixed list of TLS connection specs, 35-second connect and
 * read timeouts, and SHA-256 certificate pins read from a string-array resource for the backend
 * base root host. It returns the builder unbuilt, so callers may still add settings before
 * build().
 */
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
            // The third spec narrows MODERN_TLS to TLS 1.2 with three AES-128-GCM cipher suites.
            val specs: List<ConnectionSpec> = listOf(
                ConnectionSpec.MODERN_TLS,
                ConnectionSpec.COMPATIBLE_TLS,
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
                    .build())
            okHttpBuilder.connectionSpecs(specs)
            okHttpBuilder.connectTimeout(35L, TimeUnit.SECONDS)
            okHttpBuilder.readTimeout(35L, TimeUnit.SECONDS)
            // The pins apply only to the base root host. Connections to it fail unless a
            // certificate in the chain matches one of these pins.
            val pins = context.resources.getStringArray(R.array.hpkp_sha256_pins)
            val hpkpBuilder = CertificatePinner.Builder()
                .add(urlProvider.getUrl(BackendUrlProvider.BackendUrls.BASE_ROOT), *pins)
            okHttpBuilder.certificatePinner(hpkpBuilder.build())

            return okHttpBuilder
        }
    }
}
