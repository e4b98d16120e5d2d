package dev.elvador.hecate.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dev.elvador.hecate.ui.navigation.setupDestinations
import kotlinx.serialization.Serializable
import unnamed.MainViewModel

/** The main screen's route, the start of the navigation graph. */
@Serializable
data object MainRoute

/** The app's root: its theme around the navigation host of the main screen and the setup flow. */
@Composable
fun HecateApp(viewModel: MainViewModel) {
    HecateTheme {
        // One controller is remembered across recompositions, so the back stack survives them.
        val navController = rememberNavController()
        // MainRoute opens first. setupDestinations adds the nested setup graph to this same
        // controller.
        NavHost(navController, startDestination = MainRoute) {
            composable<MainRoute> { MainScreen(viewModel, navController) }
            setupDestinations(navController)
        }
    }
}

/** Material 3 in the system's light or dark mode, which the app itself switches. */
@Composable
fun HecateTheme(content: @Composable () -> Unit) {
    // Follows the system's dark mode, so the app recolours when the service switches
    // ui_night_mode.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme(), content = content)
}
