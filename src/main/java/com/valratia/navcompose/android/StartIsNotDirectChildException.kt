/*
 * Error whose message reports a start destination that is not among the group's direct children.
 */
package com.valratia.navcompose.android

class StartIsNotDirectChildException : NavComposeException("Start destination is not a direct child of this group")
