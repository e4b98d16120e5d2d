/*
 * Returns a value chosen by the id given at construction, with captured as its only input. For id
 * 10, invoke builds a sealed serial descriptor from the SealedClassSerializer held in captured.
 * Any other id returns captured as it is. captured must be assigned before invoke runs.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Merged () -> Any? lambdas picked by id, with their capture in captured. */
class MergedProducer(private val id: Int) : () -> Any? {
    @JvmField
    var captured: Any? = null

    override fun invoke(): Any? = when (id) {
        // The descriptor of SetupRoute's sealed serializer (SetupRouteSerializer).
        10 -> {
            // The cast throws ClassCastException unless captured holds a SealedClassSerializer.
            val serializer = captured as SealedClassSerializer
            buildSerialDescriptor("dev.elvador.hecate.ui.navigation.SetupRoute", PolymorphicKind.SEALED) {
                element("type", String.serializer().descriptor)
                element("value", buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL) {
                    // Each entry of serialName2Serializer adds one element, named by its serial
                    // name, in the map's iteration order.
                    for ((name, subclass) in serializer.serialName2Serializer) element(name as String, (subclass as KSerializer<*>).descriptor)
                })
                annotations = serializer.annotations as List<Annotation>
            }
        }
        // The seed of generateSequence (SequenceFunctions).
        else -> captured
    }
}
