package dev.elvador.hecate.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** The setup flow's destinations in the app's navigation graph (J6). */
fun NavGraphBuilder.setupDestinations(navController: NavHostController) {
}
