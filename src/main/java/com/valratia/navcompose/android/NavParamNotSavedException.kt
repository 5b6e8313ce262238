/*
 * Internal exception, marked PublishedApi so public inline code can throw it.
 */
package com.valratia.navcompose.android

@PublishedApi
internal class NavParamNotSavedException
    @PublishedApi
    internal constructor(): NavComposeException("Parameter argument not found")
