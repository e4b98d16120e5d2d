/*
 * Adds a nested graph under RootPermissionRoute that starts at the developer-mode step, followed
 * by the USB step and the grant screen. The context, scope owner and entry factory are built once
 * per call and shared by all three destinations.
 */
package dev.elvador.hecate.ui.navigation

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import unnamed.ComposableBlock
import unnamed.RootPermissionContent
import unnamed.ScopeOwner
import unnamed.ScreenEntryFactory
import unnamed.SetupStep
import unnamed.adbCommand

/** The setup flow's destinations in the app's navigation graph: the card opens RootPermissionRoute. */
fun NavGraphBuilder.setupDestinations(navController: NavHostController) {
    val context = navController.context
    val owner = ScopeOwner(navController)
    val entries = ScreenEntryFactory(navController)
    navigation<RootPermissionRoute>(startDestination = SetupRoute.DeveloperMode) {
        composable<SetupRoute.DeveloperMode> { entry -> SetupStep(0, entries, entry, context, owner) }
        composable<SetupRoute.ConnectUsb> { entry -> SetupStep(1, entries, entry, context, owner) }
        composable<SetupRoute.GrantPermission> { entry ->
            val content = remember {
                RootPermissionContent().also {
                    it.context = context
                    it.scope = owner
                    it.commandName = adbCommand(context)
                    it.actionsHandler = entries
                }
            }
            ComposableBlock(content).invoke(this, entry, currentComposer, 0)
        }
    }
}
