/*
 * A polymorphic serializer whose base class, descriptor and lookup maps are assigned through
 * public fields rather than a constructor, so all of them must be set before first use. Decoding
 * looks up a subclass serializer by serial name, and encoding looks one up by the value's Kotlin
 * class. A miss in either map falls through to AbstractPolymorphicSerializer's own lookup.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/** kotlinx.serialization's SealedClassSerializer with its fields set from outside. */
public final class SealedClassSerializer extends AbstractPolymorphicSerializer<Object> {
    public KClass baseClass;
    public List annotations;
    public Lazy descriptor;
    public Map class2Serializer;
    public Map serialName2Serializer;

    @Override
    public KClass<Object> getBaseClass() {
        return (KClass<Object>) baseClass;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The descriptor is Lazy, so it is built on the first request and reused after that.
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public DeserializationStrategy<Object> findPolymorphicSerializerOrNull(CompositeDecoder decoder, String klassName) {
        Object serializer = serialName2Serializer.get(klassName);
        return serializer != null ? (DeserializationStrategy<Object>) serializer : super.findPolymorphicSerializerOrNull(decoder, klassName);
    }

    @Override
    public SerializationStrategy<Object> findPolymorphicSerializerOrNull(Encoder encoder, Object value) {
        // The map is keyed by exact KClass. An instance of a subclass of a mapped class misses and
        // goes to the superclass lookup.
        Object serializer = class2Serializer.get(Reflection.getOrCreateKotlinClass(value.getClass()));
        return serializer != null ? (SerializationStrategy<Object>) serializer : super.findPolymorphicSerializerOrNull(encoder, value);
    }
}
