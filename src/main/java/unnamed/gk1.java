package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

/**
 * kotlinx.serialization's SealedClassSerializer with its fields set from outside: a the base
 * class, b the class annotations, c the lazy descriptor, d class to serializer, e serial name to
 * serializer.
 */
public final class gk1 extends AbstractPolymorphicSerializer<Object> implements ak0 {
    public RenderScope a;
    public List b;
    public Lazy c;
    public Map d;
    public Map e;

    @Override
    public KClass<Object> getBaseClass() {
        return (KClass<Object>) a.kClass;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor) c.getValue();
    }

    @Override
    public DeserializationStrategy<Object> findPolymorphicSerializerOrNull(CompositeDecoder decoder, String klassName) {
        Object serializer = e.get(klassName);
        return serializer != null ? (DeserializationStrategy<Object>) serializer : super.findPolymorphicSerializerOrNull(decoder, klassName);
    }

    @Override
    public SerializationStrategy<Object> findPolymorphicSerializerOrNull(Encoder encoder, Object value) {
        Object serializer = d.get(ce1.a(value.getClass()));
        return serializer != null ? (SerializationStrategy<Object>) serializer : super.findPolymorphicSerializerOrNull(encoder, value);
    }
}
