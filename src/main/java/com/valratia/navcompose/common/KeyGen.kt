/*
 * Appends one counter, shared across all prefixes, to the given prefix, so calling with screen and
 * then arg gives screen0 and arg1.
 */
package com.valratia.navcompose.common

private var count = 0

@PublishedApi
internal fun generateKey(prefix: String): String = "$prefix${count++}"
