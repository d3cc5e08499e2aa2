/*
 * Turns a raw IBinder into a DeviceIdInterface. It returns null for a null binder and uses the
 * local implementation when the binder lives in this process. Otherwise it wraps the binder in a
 * DeviceIdProxy that makes remote calls.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdServiceStub extends Binder implements DeviceIdInterface {

    public static DeviceIdInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface query = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        // queryLocalInterface returns null for a binder from another process, so that case gets a
        // proxy holding the remote binder.
        if (query == null || !(query instanceof DeviceIdInterface)) {
            DeviceIdProxy proxy = new DeviceIdProxy();
            proxy.remote = iBinder;
            return proxy;
        }
        return (DeviceIdInterface) query;
    }
}
