package com.brivivel.sydera.logic

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.appcompat.app.AppCompatActivity

class AppNfcManager(private val nfcAdapter: NfcAdapter?) {
    fun enableNfc(activity: AppCompatActivity) {
        try {
            // Both calls are null-safe, so on a device without an NFC adapter this does nothing.
            nfcAdapter?.enableReaderMode(
                activity,
                { tag -> onTagDiscovered(tag) },
                NfcAdapter.FLAG_READER_NFC_A or
                        NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null
            )

            // Any exception from either call is swallowed, so failure to enable NFC is silent to
            // the caller.
            nfcAdapter?.enableForegroundDispatch(activity, createNfcPendingIntent(activity), null, null)
        } catch (ignored: Exception) {
        }
    }

    fun disableNfc(activity: Activity) {
        try {
            nfcAdapter?.disableReaderMode(activity)
            nfcAdapter?.disableForegroundDispatch(activity)
        } catch (ignored: Exception) {
        }
    }

    fun isTagDiscoveredIntent(intent: Intent): Boolean {
        return NfcAdapter.ACTION_TAG_DISCOVERED == intent.action
    }

    private fun createNfcPendingIntent(activity: AppCompatActivity): PendingIntent {
        // FLAG_MUTABLE lets the system add the tag extras on recent Android versions; SINGLE_TOP
        // lets a tag delivered to a running activity arrive as a new intent.
        val nfcIntent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        return PendingIntent.getActivity(
            activity, 0, nfcIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    companion object {
        // Reader mode callback; discovered tags are not processed here
        private fun onTagDiscovered(tag: Tag) {

        }
    }
}
