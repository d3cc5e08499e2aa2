/*
 * Creates view models, passing an Application to the constructor of any class assignable to
 * ApplicationViewModel and deferring all other classes to InstanceFactory.create. The application
 * comes from the constructor when one was given; otherwise it is looked up in the creation extras
 * under APPLICATION_KEY.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class ViewModelFactory extends InstanceFactory {

    public static ViewModelFactory instance;
    /**
     * The key under which extras.values must hold the Application when the factory was built
     * without one.
     */
    public static final FontLock APPLICATION_KEY = new FontLock(11);
    public final Application application;

    public ViewModelFactory(Application application) {
        super(12);
        this.application = application;
    }

    @Override
    public final BaseViewModel create(Class cls) {
        // A null class throws NullPointerException here, before anything else runs.
        cls.getClass();
        Application application = this.application;
        if (application != null) {
            return createViewModel(cls, application);
        }
        // Without a stored application this single-argument path calls StateChecks.fail; the null
        // return is reached only if that call returns.
        StateChecks.fail("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final BaseViewModel create(Class cls, ExtrasHolder extras) {
        cls.getClass();
        if (this.application != null) {
            // A stored application takes priority, so the extras are not consulted at all.
            return create(cls);
        }
        Application application = (Application) extras.values.get(APPLICATION_KEY);
        if (application != null) {
            return createViewModel(cls, application);
        }
        // With no application available, other classes still go to the superclass; only
        // ApplicationViewModel subclasses require one.
        if (!ApplicationViewModel.class.isAssignableFrom(cls)) {
            return super.create(cls);
        }
        ArgumentChecks.fail("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    /**
     * Needs a public constructor taking exactly one Application. getConstructor sees only public
     * constructors, so a missing or non-public one raises NoSuchMethodException, which goes to
     * InstanceErrors.fail.
     */
    public final BaseViewModel createViewModel(Class cls, Application application) {
        if (ApplicationViewModel.class.isAssignableFrom(cls)) {
            BaseViewModel viewModel;
            try {
                viewModel = (BaseViewModel) cls.getConstructor(Application.class).newInstance(application);
            } catch (IllegalAccessException e) {
                InstanceErrors.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (InstantiationException e) {
                InstanceErrors.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (NoSuchMethodException e) {
                InstanceErrors.fail("Cannot create an instance of ", cls, e);
                return null;
            } catch (InvocationTargetException e) {
                InstanceErrors.fail("Cannot create an instance of ", cls, e);
                return null;
            }
            viewModel.getClass();
            return viewModel;
        }
        // Classes not assignable to ApplicationViewModel ignore the application entirely.
        return super.create(cls);
    }
}
