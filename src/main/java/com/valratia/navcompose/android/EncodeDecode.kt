/*
 * Turns a value into JSON with Gson and URL-encodes it as UTF-8. Decode undoes both steps and
 * needs an explicit Type to rebuild the value.
 */
package com.valratia.navcompose.android

import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder

private const val CHAR_ENC = "UTF-8"

fun <T> encode(value: T): String =
    URLEncoder.encode(Gson().toJson(value), CHAR_ENC)

@PublishedApi
internal fun <T> decode(encoded: String, type: Type): T =
    Gson().fromJson(URLDecoder.decode(encoded, CHAR_ENC), type)
