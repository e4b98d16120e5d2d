package dev.elvador.hecate.ui.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import unnamed.SetupRouteSerializer

/** The steps of the setup flow that grants WRITE_SECURE_SETTINGS. */
@Serializable(with = SetupRoute.Serializer::class)
sealed interface SetupRoute {
    /**
     * Each step is an object, so its route carries no arguments.
     */
    @Serializable
    data object DeveloperMode : SetupRoute

    @Serializable
    data object ConnectUsb : SetupRoute

    @Serializable
    data object GrantPermission : SetupRoute

    /** The sealed serializer, built by hand in SetupRouteSerializer. */
    @Suppress("UNCHECKED_CAST")
    object Serializer : KSerializer<SetupRoute> by (SetupRouteSerializer.INSTANCE.serializer() as KSerializer<SetupRoute>)
}

/** The setup flow's graph: its back-stack entry holds the flow's view model. */
@Serializable
data object RootPermissionRoute
