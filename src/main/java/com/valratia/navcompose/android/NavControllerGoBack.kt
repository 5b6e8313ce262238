package com.valratia.navcompose.android

import android.app.Activity
import androidx.navigation.NavController

/**
 * Extension method to perform a back navigation (including support for no more instances to go back to).
 * Pops backstack, or finish() if there are no more destinations to go back to.
 */
fun NavController.goBack() {
    // popBackStack returns false when nothing is left to pop; finish only runs if the context is
    // an Activity.
    if (!popBackStack()) {
        (context as? Activity)?.finish()
    }
}
