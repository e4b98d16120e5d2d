@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** Merged () -> Any? lambdas picked by id, with their capture in e; a() is invoke(). */
class t41(private val id: Int) : () -> Any? {
    @JvmField
    var e: Any? = null

    fun a(): Any? = invoke()

    override fun invoke(): Any? = when (id) {
        // The descriptor of SetupRoute's sealed serializer (SetupRouteSerializer).
        10 -> {
            val serializer = e as gk1
            buildSerialDescriptor("dev.elvador.hecate.ui.navigation.SetupRoute", PolymorphicKind.SEALED) {
                element("type", String.serializer().descriptor)
                element("value", buildSerialDescriptor("kotlinx.serialization.Sealed<${serializer.a.kClass.simpleName}>", SerialKind.CONTEXTUAL) {
                    for ((name, subclass) in serializer.e) element(name as String, (subclass as KSerializer<*>).descriptor)
                })
                annotations = serializer.b as List<Annotation>
            }
        }
        // The seed of generateSequence (qm1).
        else -> e
    }
}
