/*
 * Assembles a new sealed-class serializer for SetupRoute on every call, with nothing cached in
 * INSTANCE. Its three subclasses are singleton objects, each serialized by an ObjectSerializer.
 * The subclass classes and serializers are paired by index into a class-to-serializer map. That
 * map is then re-keyed by serial name, rejecting duplicates, into a name-to-serializer map. The
 * descriptor is created lazily from the finished serializer. A final store-store fence orders
 * every field write before the serializer is returned.
 */
package unnamed;

import dev.elvador.hecate.ui.navigation.SetupRoute;
import dev.elvador.hecate.ui.navigation.SetupRoute.ConnectUsb;
import dev.elvador.hecate.ui.navigation.SetupRoute.DeveloperMode;
import dev.elvador.hecate.ui.navigation.SetupRoute.GrantPermission;
import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class SetupRouteSerializer {

    public static final SetupRouteSerializer INSTANCE = new SetupRouteSerializer();

    public KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(SetupRoute.class);
        // The order here must match subclassSerializers below, because the two arrays are paired
        // by index.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(ConnectUsb.class), Reflection.getOrCreateKotlinClass(DeveloperMode.class), Reflection.getOrCreateKotlinClass(GrantPermission.class)};
        ConnectUsb connectUsb = ConnectUsb.INSTANCE;
        Annotation[] connectUsbAnnotations = new Annotation[0];
        // The serial name given to each ObjectSerializer is the key the duplicate check below
        // works on.
        ObjectSerializer connectUsbSerializer = new ObjectSerializer("dev.elvador.hecate.ui.navigation.SetupRoute.ConnectUsb", connectUsb, connectUsbAnnotations);
        DeveloperMode developerMode = DeveloperMode.INSTANCE;
        Annotation[] developerModeAnnotations = new Annotation[0];
        ObjectSerializer developerModeSerializer = new ObjectSerializer("dev.elvador.hecate.ui.navigation.SetupRoute.DeveloperMode", developerMode, developerModeAnnotations);
        GrantPermission grantPermission = GrantPermission.INSTANCE;
        Annotation[] grantPermissionAnnotations = new Annotation[0];
        KSerializer[] subclassSerializers = {connectUsbSerializer, developerModeSerializer,
                new ObjectSerializer("dev.elvador.hecate.ui.navigation.SetupRoute.GrantPermission", grantPermission, grantPermissionAnnotations)};
        Annotation[] classAnnotations = new Annotation[0];
        SealedClassSerializer serializer = new SealedClassSerializer();
        serializer.baseClass = baseClass;
        serializer.annotations = CollectionsKt.emptyList();
        // PUBLICATION lets several threads run the initializer at once and keeps the first
        // published value; nothing in this method reads serializer.descriptor, so it is computed
        // on first access after return.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        MergedProducer descriptorInitializer = new MergedProducer(10);
        descriptorInitializer.captured = serializer;
        VarHandle.storeStoreFence();
        serializer.descriptor = LazyKt.lazy(mode, descriptorInitializer);
        // Math.min(3, 3) is 3, the shared length of both arrays, so each subclass is paired with
        // the serializer at the same index.
        int min = Math.min(3, 3);
        ArrayList pairs = new ArrayList(min);
        for (int i = 0; i < min; i++) {
            KClass subclass = subclasses[i];
            KSerializer subclassSerializer = subclassSerializers[i];
            pairs.add(new Pair(subclass, subclassSerializer));
        }
        Iterable entries = (Iterable) (serializer.class2Serializer = MapsKt.toMap(pairs)).entrySet();
        // Index the subclass entries by serial name; two subclasses may not share one.
        LinkedHashMap bySerialName = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            // Each entry keeps its KClass key, so a clash can name both subclasses involved.
            String serialName = ((KSerializer) entry.getValue()).getDescriptor().getSerialName();
            Object previous = bySerialName.get(serialName);
            if (previous == null) {
                bySerialName.containsKey(serialName);
            }
            Map.Entry existing = (Map.Entry) previous;
            // A hit means an earlier subclass already claimed this name; if two subclasses both
            // reported a name X, the second one reached would throw, naming both classes and X.
            if (existing != null) {
                String message = "Multiple sealed subclasses of '" + serializer.baseClass + "' have the same serial name '" + serialName
                        + "': '" + existing.getKey() + "', '" + entry.getKey() + "'";
                throw new IllegalStateException(message);
            }
            bySerialName.put(serialName, entry);
        }
        // The second map drops the class key and keeps only serial name to serializer, presized
        // from the number of distinct names.
        int capacity = MapsKt.mapCapacity(bySerialName.size());
        LinkedHashMap serializersBySerialName = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Set<Map.Entry>) bySerialName.entrySet()) {
            serializersBySerialName.put(entry.getKey(), (KSerializer) ((Map.Entry) entry.getValue()).getValue());
        }
        serializer.serialName2Serializer = serializersBySerialName;
        // The empty class annotation list replaces the earlier placeholder just before the fence
        // that publishes the finished serializer.
        List annotations = Arrays.asList(classAnnotations);
        serializer.annotations = annotations;
        VarHandle.storeStoreFence();
        return serializer;
    }
}
