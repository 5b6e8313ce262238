package com.valratia.navcompose.android

/**
 * Base of every exception that the library throws.
 */
open class NavComposeException(message: String) : RuntimeException(message)
