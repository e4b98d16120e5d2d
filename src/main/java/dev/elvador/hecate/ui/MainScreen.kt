package dev.elvador.hecate.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import dev.elvador.hecate.ui.navigation.RootPermissionRoute
import unnamed.MainScreenContent
import unnamed.MainViewModel

/** The main screen; its setup-required card opens the setup flow. */
@Composable
fun MainScreen(viewModel: MainViewModel, navController: NavHostController) {
    // Navigating to the nested graph's route opens its start destination, DeveloperMode.
    MainScreenContent(viewModel) { navController.navigate(RootPermissionRoute) }
}
