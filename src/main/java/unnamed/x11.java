package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/** kotlinx.serialization's ObjectSerializer (the serializer of an object) as an ak0. */
public final class x11 implements ak0 {
    private final ObjectSerializer<Object> real;

    public x11(String serialName, Object instance, Annotation[] classAnnotations) {
        real = new ObjectSerializer<>(serialName, instance, classAnnotations);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }
}
