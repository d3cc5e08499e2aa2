/*
 * Binder stub that answers incoming transactions for the RemoteCallable interface. onTransact
 * checks the interface token for ordinary codes, replies to the descriptor query, passes unknown
 * codes to Binder, and for code 1 reads an int and an optional Bundle from the request and reports
 * success.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AidlStub extends Binder implements RemoteCallable {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle;
        String str = RemoteCallable.DESCRIPTOR;
        // Codes 1 through 16777215 form the user transaction range; only those must carry the
        // RemoteCallable descriptor token, so system codes skip the check.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This is Binder's interface-query code; the reply carries the descriptor string.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        parcel.readInt();
        // A nonzero flag means a Bundle follows in the parcel; zero means null.
        if (parcel.readInt() != 0) {
            bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
        } else {
            bundle = null;
        }
        return true;
    }
}
