/*
 * Error whose message reports a start destination with a parameter that has no default.
 */
package com.valratia.navcompose.android

class StartHasNonDefaultedParamsException : NavComposeException("Start destination has a non defaulted argument parameter")
