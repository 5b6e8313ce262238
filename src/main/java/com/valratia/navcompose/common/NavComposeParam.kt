/*
 * Sealed base for parameter specs and parameter values, which share only a key.
 */
package com.valratia.navcompose.common

sealed class NavComposeParam<T>(@PublishedApi internal open val key: String)
