/*
 * Bind callback that stores the connected service interface in the shared OpenIdHolder and wakes a
 * thread waiting on its lock; disconnection clears the stored service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class OpenIdServiceConnection implements ServiceConnection{
	public final OpenIdHolder holder;

	public OpenIdServiceConnection(OpenIdHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder binder) {
		OpenIdHolder target = this.holder;
		int transactionCode = OpenIdServiceStub.transactionCode;
		OpenIdService service;
		if (binder == null) {
			service = null;
		} else {
			// An in-process binder yields its local interface directly; any other binder is
			// wrapped in an OpenIdProxy that keeps it as remote.
			IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
			if (localInterface != null && localInterface instanceof OpenIdService) {
				service = (OpenIdService) localInterface;
			} else {
				OpenIdProxy proxy = new OpenIdProxy();
				proxy.remote = binder;
				service = proxy;
			}
		}
		target.service = service;
		// notify must run while holding holder.lock; service is set first so the woken thread can
		// read it.
		synchronized (this.holder.lock) {
			this.holder.lock.notify();
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		this.holder.service = null;
	}
}
