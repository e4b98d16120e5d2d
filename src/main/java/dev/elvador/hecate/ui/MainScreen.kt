package dev.elvador.hecate.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import unnamed.MainViewModel

/** The main screen (J3 part 2); navController opens the setup flow. */
@Composable
fun MainScreen(viewModel: MainViewModel, navController: NavHostController) {
}
