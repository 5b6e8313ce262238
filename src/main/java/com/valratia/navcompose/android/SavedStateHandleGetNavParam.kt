package com.valratia.navcompose.android

import androidx.lifecycle.SavedStateHandle
import com.valratia.navcompose.common.NavComposeParamSpec

/**
 * Throws NavParamNotSavedException when no string is stored under the key.
 */
fun <T> SavedStateHandle.getNavParam(param: NavComposeParamSpec<T>): T = get<String>(param.key)
    ?.run { decode(this, param.type) }
    ?: throw NavParamNotSavedException()

/**
 * Returns null when the key is absent, instead of throwing.
 */
fun <T> SavedStateHandle.getNavParamOrNull(param: NavComposeParamSpec<T>): T? = get<String>(param.key)
    ?.run { decode(this, param.type) }
