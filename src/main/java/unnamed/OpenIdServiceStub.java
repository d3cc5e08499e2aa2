/*
 * Abstract Binder base for OpenIdService whose transactionCode is zero.
 */
package unnamed;

import android.os.Binder;

public abstract class OpenIdServiceStub extends Binder implements OpenIdService
{
    public static final int transactionCode;
    
    static {
        transactionCode = 0;
    }
}
