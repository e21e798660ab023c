package com.lantatec.decision

import android.content.Context
import android.util.Log

/**
 * Logs an event at the given priority and counts it in the app's preferences.
 */
object Tracker {
    fun track(event: String, priority: Int, context: Context) {
        Log.println(priority, "Tracker", event)
        val preferences = SharedPreferencesUtil(context)
        preferences.putValue(event, preferences.getValue(event, 0) + 1)
    }
}
