/*
 * Hosts the app's main screen. The constructor builds the component-activity plumbing: the
 * lifecycle tracker, context-aware helper, saved-state registry and controller, activity-result
 * registry, listener lists, lazy holders and an event shared flow. onCreate switches away from the
 * splash theme, applies the status bar and navigation bar styles, and logs the installer package.
 * It then obtains MainViewModel through a factory backed by a UserPreferencesRepository over the
 * application's AppComponent, and puts the Compose content in place. onResume and onPause drive
 * the view model's resumed flag and its updates. On resume, when the UI state says the service is
 * enabled, BroadcastReceiverService is started in the foreground. Lifecycle callbacks that run
 * before mainViewModel is assigned skip the view model.
 */
package dev.elvador.hecate.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import dev.elvador.hecate.Application;
import dev.elvador.hecate.R;
import dev.elvador.hecate.services.BroadcastReceiverService;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.BufferOverflow;

import unnamed.ActivityExtras;
import unnamed.ActivityInitializer;
import unnamed.ActivityObserver;
import unnamed.AppComponent;
import unnamed.AttachCallback;
import unnamed.ChildIterator;
import unnamed.Classes;
import unnamed.CloseableKt;
import unnamed.ColorResolver;
import unnamed.ComponentActivity;
import unnamed.Composable;
import unnamed.ComposeLayouts;
import unnamed.ComposeView;
import unnamed.Compositor;
import unnamed.ContextAwareHelper;
import unnamed.ContextListener;
import unnamed.CreationExtras;
import unnamed.EventFlow;
import unnamed.LazyHolder;
import unnamed.LifecycleTracker;
import unnamed.MainViewModel;
import unnamed.ReadOnlyFlow;
import unnamed.Registry;
import unnamed.ReportTimer;
import unnamed.ResultStateProvider;
import unnamed.RootLayout;
import unnamed.StateHolder;
import unnamed.StateObserver;
import unnamed.StateRegistryImpl;
import unnamed.Strings;
import unnamed.SyncLock;
import unnamed.ThemeApplier;
import unnamed.ThemeApplierApi35;
import unnamed.ThemeConfig;
import unnamed.ThemeSpec;
import unnamed.ThemeSyncView;
import unnamed.UiState;
import unnamed.UserPreferencesRepository;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedStateRegistry;
import unnamed.ViewTreeViewModelStore;
import unnamed.WindowHost;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE = 0;
    public MainViewModel mainViewModel;
    public final Pair eventFlow;

    public MainActivity() {
        super();
        // The tracker is created first because the observers added further down register with it.
        LifecycleTracker tracker = new LifecycleTracker(this, true);
        this.lifecycleTracker = tracker;
        ContextAwareHelper contextHelper = new ContextAwareHelper();
        // A copy-on-write set lets listeners be added while a notification pass iterates over a
        // snapshot of the set.
        CopyOnWriteArraySet contextListeners = contextHelper.listeners = new CopyOnWriteArraySet<>();
        VarHandle.storeStoreFence();
        this.contextAwareHelper = contextHelper;
        Compositor menuHelper = new Compositor(25, false);
        menuHelper.listeners = new CopyOnWriteArrayList<>();
        new HashMap<>();
        VarHandle.storeStoreFence();
        this.menuHelper = menuHelper;
        AttachCallback attachCallback = new AttachCallback(8);
        attachCallback.owner = this;
        VarHandle.storeStoreFence();
        // The registry starts with saving allowed and an empty provider map in insertion order.
        // attachCallback links it back to this activity.
        StateRegistryImpl registryImpl = new StateRegistryImpl();
        registryImpl.owner = this;
        registryImpl.attachCallback = attachCallback;
        registryImpl.lock = new SyncLock(17);
        registryImpl.providers = new LinkedHashMap<>();
        registryImpl.savingAllowed = true;
        VarHandle.storeStoreFence();
        // The controller and the savedStateRegistry wrapper share the same registryImpl, so
        // providers registered through the wrapper are stored in the registry the controller saves
        // and restores.
        Pair controller = new Pair(26);
        controller.first = registryImpl;
        Pair savedStateRegistry = new Pair(25);
        savedStateRegistry.first = registryImpl;
        VarHandle.storeStoreFence();
        controller.second = savedStateRegistry;
        VarHandle.storeStoreFence();
        this.savedStateController = controller;
        ReportTimer reportTimer = new ReportTimer();
        reportTimer.activity = this;
        // The deadline is 10000 ms after construction on the uptime clock. For example, an
        // activity built at an uptime of 5000 ms gets a deadline of 15000 ms. This clock does not
        // advance during deep sleep.
        reportTimer.deadline = SystemClock.uptimeMillis() + 10000L;
        VarHandle.storeStoreFence();
        this.reportTimer = reportTimer;
        ActivityInitializer drawnInitializer = new ActivityInitializer(0);
        drawnInitializer.activity = this;
        VarHandle.storeStoreFence();
        // The LazyHolder runs drawnInitializer only on first access, not during construction.
        // viewModelFactory and backDispatcher below follow the same pattern.
        this.drawnReporter = new LazyHolder(drawnInitializer);
        new AtomicInteger();
        // All of the result registry's maps, its launched-key list and its pending bundle start
        // out empty.
        Registry resultRegistry = new Registry();
        resultRegistry.activity = this;
        resultRegistry.requestCodes = new LinkedHashMap<>();
        resultRegistry.keys = new LinkedHashMap<>();
        resultRegistry.callbacks = new LinkedHashMap<>();
        resultRegistry.launchedKeys = new ArrayList<>();
        resultRegistry.parsedResults = new LinkedHashMap<>();
        resultRegistry.pendingResults = new LinkedHashMap<>();
        resultRegistry.pendingBundle = new Bundle();
        VarHandle.storeStoreFence();
        this.resultRegistry = resultRegistry;
        this.configurationListeners = new CopyOnWriteArrayList<>();
        this.trimMemoryListeners = new CopyOnWriteArrayList<>();
        this.newIntentListeners = new CopyOnWriteArrayList<>();
        this.multiWindowListeners = new CopyOnWriteArrayList<>();
        this.pictureInPictureListeners = new CopyOnWriteArrayList<>();
        this.userLeaveHintListeners = new CopyOnWriteArrayList<>();
        this.postCreateListeners = new CopyOnWriteArrayList<>();
        ActivityInitializer factoryInitializer = new ActivityInitializer(2);
        factoryInitializer.activity = this;
        VarHandle.storeStoreFence();
        this.viewModelFactory = new LazyHolder(factoryInitializer);
        ActivityObserver firstObserver = new ActivityObserver(0);
        firstObserver.activity = this;
        VarHandle.storeStoreFence();
        // The three observers are added before registryImpl.attach(), so they are in place before
        // saved state is attached.
        tracker.addObserver(firstObserver);
        ActivityObserver secondObserver = new ActivityObserver(1);
        secondObserver.activity = this;
        VarHandle.storeStoreFence();
        tracker.addObserver(secondObserver);
        StateObserver stateObserver = new StateObserver(1);
        stateObserver.owner = this;
        VarHandle.storeStoreFence();
        tracker.addObserver(stateObserver);
        // attach() runs after the observers are added and before any provider is registered on
        // savedStateRegistry below.
        registryImpl.attach();
        CloseableKt.attachSavedState(this);
        ResultStateProvider resultStateProvider = new ResultStateProvider(0);
        resultStateProvider.activity = this;
        VarHandle.storeStoreFence();
        // Result registry state is saved and restored under this key. Changing it would stop
        // bundles saved earlier from being found on restore.
        savedStateRegistry.registerProvider("android:support:activity-result", resultStateProvider);
        ContextListener contextListener = new ContextListener();
        contextListener.activity = this;
        VarHandle.storeStoreFence();
        // Notify right away if a context is already available
        ComponentActivity availableContext = contextHelper.context;
        if(availableContext != null) {
            contextListener.onContextAvailable(availableContext);
        }
        // The listener is added to the set even if it was just notified, so it also receives later
        // context-available notifications from the helper.
        contextListeners.add(contextListener);
        ActivityInitializer extraInitializer = new ActivityInitializer(3);
        extraInitializer.activity = this;
        VarHandle.storeStoreFence();
        new LazyHolder(extraInitializer);
        ActivityInitializer backInitializer = new ActivityInitializer(4);
        backInitializer.activity = this;
        VarHandle.storeStoreFence();
        this.backDispatcher = new LazyHolder(backInitializer);
        Pair eventPair = new Pair(16);
        // Events use BufferOverflow.DROP_OLDEST, so when the buffer is full the oldest buffered
        // event is discarded instead of the emitter suspending.
        EventFlow events = CloseableKt.createSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        eventPair.first = events;
        ReadOnlyFlow readOnlyEvents = new ReadOnlyFlow();
        readOnlyEvents.source = events;
        VarHandle.storeStoreFence();
        // The pair keeps the writable flow in first and a read-only view of the same flow in
        // second, for consumers that should only collect.
        eventPair.second = readOnlyEvents;
        VarHandle.storeStoreFence();
        this.eventFlow = eventPair;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources.Theme theme = this.getTheme();
        theme.getClass();
        TypedValue attrValue = new TypedValue();
        // The attribute is looked up in the current splash theme. A resourceId of 0 means no
        // post-splash theme is set, and the current theme is kept.
        if(theme.resolveAttribute(R.attr.postSplashScreenTheme, attrValue, true)) {
            int postSplashScreenTheme = attrValue.resourceId;
            if(postSplashScreenTheme != 0) {
                this.setTheme(postSplashScreenTheme);
            }
        }

        int defaultLightColor = ThemeConfig.lightColor;
        ColorResolver statusBarResolver = new ColorResolver(25);
        // Both colours are 0, which in ARGB is fully transparent.
        ThemeSpec statusBarStyle = new ThemeSpec();
        statusBarStyle.lightColor = 0;
        statusBarStyle.darkColor = 0;
        statusBarStyle.resolver = statusBarResolver;
        VarHandle.storeStoreFence();
        int lightColor = ThemeConfig.lightColor;
        int darkColor = ThemeConfig.darkColor;
        ColorResolver navigationBarResolver = new ColorResolver(25);
        // The navigation bar takes its light and dark colours from ThemeConfig.
        ThemeSpec navigationBarStyle = new ThemeSpec();
        navigationBarStyle.lightColor = lightColor;
        navigationBarStyle.darkColor = darkColor;
        navigationBarStyle.resolver = navigationBarResolver;
        VarHandle.storeStoreFence();
        View decorView = this.getWindow().getDecorView();
        decorView.getClass();
        ThemeApplier themeApplier = ThemeConfig.applier;
        // The applier is cached in the static ThemeConfig.applier. The first activity to get here
        // picks the SDK 35+ variant or the base one, and later activities reuse the cached
        // applier.
        if(themeApplier == null) {
            if(Build.VERSION.SDK_INT >= 35) {
                themeApplier = new ThemeApplierApi35();
            }
            else {
                themeApplier = new ThemeApplier();
            }

            ThemeConfig.applier = themeApplier;
        }

        // WindowHost gathers the applier, both bar styles, this activity and the decor view. Its
        // run() applies them below.
        WindowHost themeSyncScheduler = new WindowHost();
        themeSyncScheduler.applier = themeApplier;
        themeSyncScheduler.statusBarStyle = statusBarStyle;
        themeSyncScheduler.navigationBarStyle = navigationBarStyle;
        themeSyncScheduler.activity = this;
        themeSyncScheduler.view = decorView;
        VarHandle.storeStoreFence();
        // The cast relies on the decor view being a ViewGroup, which is the case for the window's
        // standard decor.
        ViewGroup decorGroup = (ViewGroup) decorView;
        ChildIterator children = new ChildIterator(5);
        children.parent = decorGroup;
        VarHandle.storeStoreFence();
        // Add the hidden sync view only when no child carries an applier tag yet
        do {
            if(!children.hasNext()) {
                Context context = decorGroup.getContext();
                View syncView = new ThemeSyncView(themeSyncScheduler, context);
                syncView.setTag(themeApplier);
                syncView.setVisibility(8);
                syncView.setWillNotDraw(true);
                decorGroup.addView(syncView);
                break;
            }
        } while(!(((View) children.next()).getTag() instanceof RootLayout));
        // Applies the bar styles straight away instead of waiting for the view to be attached.
        themeSyncScheduler.run();
        Window window = this.getWindow();
        window.getClass();
        themeApplier.applyTo(window);
        PackageManager packageManager = this.getPackageManager();
        String pkgName = this.getPackageName();
        String packageName;
        try {
            // Any Throwable, including the exception thrown for an unknown package name, leaves
            // the installer as null and is logged as a warning.
            packageName = packageManager.getInstallSourceInfo(pkgName).getInstallingPackageName();
        }
        catch(Throwable exception) {
            Log.w("InstallSourceChecker", "Failed to resolve installer package", exception);
            packageName = null;
        }

        // The installer check is only logged. It does not change what the activity does.
        Log.d("InstallSourceChecker", "Installer package: " + packageName + ", isPlayStore=" + Strings.areEqual(packageName, "com.android.vending"));
        Context appContext = this.getApplicationContext();
        appContext.getClass();
        // The application context is cast to this app's Application class. The first call to
        // getAppComponent builds the shared store.
        AppComponent appComponent = ((Application) appContext).getAppComponent();
        android.app.Application application = this.getApplication();
        application.getClass();
        Application hecateApplication = (Application) application;
        UserPreferencesRepository repository = new UserPreferencesRepository(appComponent);
        ViewModelFactory factory = new ViewModelFactory();
        factory.application = hecateApplication;
        factory.repository = repository;
        VarHandle.storeStoreFence();
        CreationExtras creationExtras = this.defaultCreationExtras();
        ViewModelExtras extras = ActivityExtras.extrasOf(this);
        // The view model comes from the default creation extras, the factory and the activity
        // extras. Storing it in mainViewModel is what enables the work in onPause and onResume.
        this.mainViewModel = (MainViewModel) new Compositor(creationExtras, factory, extras).get(Classes.kotlinClass(MainViewModel.class));
        ContentLambda content = new ContentLambda(15);
        content.activity = this;
        VarHandle.storeStoreFence();
        Composable composable = new Composable(1637468483, true, content);
        ViewGroup.LayoutParams defaultLayoutParams = ComposeLayouts.layoutParams;
        // If the content frame already holds a ComposeView as its first child, that view's content
        // is replaced rather than a second view being added.
        View firstChild = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if(firstChild instanceof ComposeView) {
            existingView = (ComposeView) firstChild;
        }
        else {
            existingView = null;
        }

        if(existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        }
        else {
            ComposeView composeView = new ComposeView(this);
            composeView.contentState = StateHolder.create(null);
            VarHandle.storeStoreFence();
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View rootView = this.getWindow().getDecorView();
            // Each owner tag is set on the decor view only if none is found, so Compose can look
            // up the lifecycle, view-model store and saved-state owners without overriding ones
            // that are already set.
            if(ViewTreeLifecycle.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            if(ViewTreeViewModelStore.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            if(ViewTreeSavedStateRegistry.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView(((View)composeView), ComposeLayouts.layoutParams);
        }
    }

    @Override
    public final void onPause() {
        // The field is null when onPause runs before onCreate assigned it. In that case only the
        // superclass pause runs.
        MainViewModel mainViewModel = this.mainViewModel;
        if(mainViewModel != null) {
            if(mainViewModel == null) {
                Strings.throwUninitialized("mainViewModel");
                throw null;
            }

            // resumed is cleared before pauseUpdates is called, and the superclass onPause runs
            // after both.
            mainViewModel.resumed = false;
            mainViewModel.pauseUpdates();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        // The superclass onResume runs before the view model is told to resume, the reverse of the
        // order in onPause.
        super.onResume();
        MainViewModel mainViewModel = this.mainViewModel;
        if(mainViewModel == null) {
            return;
        }

        if(mainViewModel == null) {
            Strings.throwUninitialized("mainViewModel");
            throw null;
        }

        // Sets the resumed flag before resumeUpdates, mirroring onPause.
        mainViewModel.resumed = true;
        mainViewModel.resumeUpdates();
        MainViewModel currentViewModel = this.mainViewModel;
        if(currentViewModel == null) {
            Strings.throwUninitialized("mainViewModel");
            throw null;
        }

        // The current uiState value is read each time the activity resumes. The service is started
        // on every resume while serviceEnabled is true, and by the platform's rules a
        // foreground-started service must then call startForeground within the allowed time.
        if(((UiState) currentViewModel.uiState.getValue()).serviceEnabled) {
            Intent intent = new Intent(this, BroadcastReceiverService.class);
            this.startForegroundService(intent);
        }
    }
}
