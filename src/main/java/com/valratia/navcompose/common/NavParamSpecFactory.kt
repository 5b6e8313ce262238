package com.valratia.navcompose.common

import com.google.gson.reflect.TypeToken

/**
 * Creates a screen's parameter.
 * Once spec is created you can use [navComposable]:
 * * to pass a new param value during the [navigation][navigate]
 * * to grab the param's value.
 *
 * @param [key] The key associated with the parameter.
 * If not specified, the key will be generated based on the order of declaration.
 *
 * @param T The type of the parameter.
 */
inline fun <reified T> navParamSpec(key: String = generateKey("arg")): NavComposeParamSpec<T> =
    NavComposeParamSpec(key, object : TypeToken<T>() {}.type)
