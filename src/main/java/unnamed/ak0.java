package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization.KSerializer under its obfuscated name: b() is the descriptor, whose a() is its serial name. */
public interface ak0 extends KSerializer<Object> {
    interface Descriptor {
        String a();
    }

    default Descriptor b() {
        SerialDescriptor descriptor = getDescriptor();
        return descriptor::getSerialName;
    }
}
