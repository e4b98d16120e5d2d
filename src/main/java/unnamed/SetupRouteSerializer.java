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

public final class SetupRouteSerializer {

    public static final SetupRouteSerializer INSTANCE = new SetupRouteSerializer();

    public ak0 serializer() {
        RenderScope baseClass = ce1.a(SetupRoute.class);
        RenderScope[] subclasses = {ce1.a(ConnectUsb.class), ce1.a(DeveloperMode.class), ce1.a(GrantPermission.class)};
        ConnectUsb connectUsb = ConnectUsb.INSTANCE;
        Annotation[] connectUsbAnnotations = new Annotation[0];
        x11 connectUsbSerializer = new x11("dev.elvador.hecate.ui.navigation.SetupRoute.ConnectUsb", connectUsb, connectUsbAnnotations);
        DeveloperMode developerMode = DeveloperMode.INSTANCE;
        Annotation[] developerModeAnnotations = new Annotation[0];
        x11 developerModeSerializer = new x11("dev.elvador.hecate.ui.navigation.SetupRoute.DeveloperMode", developerMode, developerModeAnnotations);
        GrantPermission grantPermission = GrantPermission.INSTANCE;
        Annotation[] grantPermissionAnnotations = new Annotation[0];
        ak0[] subclassSerializers = {connectUsbSerializer, developerModeSerializer,
                new x11("dev.elvador.hecate.ui.navigation.SetupRoute.GrantPermission", grantPermission, grantPermissionAnnotations)};
        Annotation[] classAnnotations = new Annotation[0];
        gk1 serializer = new gk1();
        serializer.a = baseClass;
        serializer.b = t30.d;
        jm0 mode = jm0.PUBLICATION;
        // The descriptor is built lazily on first use with publication-mode initialization, so
        // concurrent first calls may each compute it but all see a complete result.
        t41 descriptorInitializer = new t41(10);
        descriptorInitializer.e = serializer;
        VarHandle.storeStoreFence();
        serializer.c = MathUtils.O(mode, descriptorInitializer);
        // Subclass classes and their serializers are paired by index, so both arrays must list the
        // subclasses in the same order.
        int min = Math.min(3, 3);
        ArrayList pairs = new ArrayList(min);
        for (int i = 0; i < min; i++) {
            RenderScope subclass = subclasses[i];
            ak0 subclassSerializer = subclassSerializers[i];
            pairs.add(new x51(subclass, subclassSerializer));
        }
        // The class-to-serializer map is kept on the serializer for encoding, while the name map
        // built below serves decoding.
        Iterable entries = (Iterable) (serializer.d = jt0.f0(pairs)).entrySet();
        // Index the subclass entries by serial name; two subclasses may not share one.
        LinkedHashMap bySerialName = new LinkedHashMap();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            String serialName = ((ak0) entry.getValue()).b().a();
            // Lookup is by serial name, not class; a second subclass with the same name would make
            // decoding ambiguous, so it fails.
            Object previous = bySerialName.get(serialName);
            if (previous == null) {
                bySerialName.containsKey(serialName);
            }
            Map.Entry existing = (Map.Entry) previous;
            if (existing != null) {
                String message = "Multiple sealed subclasses of '" + serializer.a + "' have the same serial name '" + serialName
                        + "': '" + existing.getKey() + "', '" + entry.getKey() + "'";
                throw new IllegalStateException(message);
            }
            bySerialName.put(serialName, entry);
        }
        // Sized from the entry count so the name map holds all three entries without resizing.
        int capacity = jt0.e0(bySerialName.size());
        LinkedHashMap serializersBySerialName = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Set<Map.Entry>) bySerialName.entrySet()) {
            serializersBySerialName.put(entry.getKey(), (ak0) ((Map.Entry) entry.getValue()).getValue());
        }
        serializer.e = serializersBySerialName;
        List annotations = Arrays.asList(classAnnotations);
        // Annotations are set last, replacing the empty list assigned earlier.
        serializer.b = annotations;
        VarHandle.storeStoreFence();
        return serializer;
    }
}
