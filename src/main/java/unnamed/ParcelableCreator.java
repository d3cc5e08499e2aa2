/*
 * Recreates many unrelated parcelable types from a Parcel through one Parcelable.Creator, and the
 * kind chosen at construction picks the type. createFromParcel and newArray switch on the same
 * kind values, so each number must map to the same class in both. Any kind outside 0 to 28 falls
 * to the default branch in both methods. Each branch reads the parcel in sequence, so the number,
 * order and types of its reads must match what that type wrote, or every later value is misread.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableByte;
import androidx.databinding.ObservableChar;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ObservableShort;
import androidx.versionedparcelable.ParcelImpl;

import com.garneria.tide.ui.fragment.DayWeather;
import com.google.android.flexbox.FlexboxLayout$LayoutParams;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.GarneRiaCircleIndicatorDecorator;
import com.google.android.material.datepicker.GarneRiaDateHandler;
import com.google.android.material.datepicker.DateValidatorPoint;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.Locale;

public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed for each instance, so one creator serves exactly one type.
     */
    public final int kind;

    public ParcelableCreator(int i) {
        this.kind = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                // The wrapped parcelable is loaded with this class's class loader and is stored
                // straight into the wrapper's field. It is null if null was written.
                Parcelable readParcelable = source.readParcelable(ParcelableCreator.class.getClassLoader());
                ObservableParcelable observableParcelable = new ObservableParcelable();
                observableParcelable.d = (Parcelable) readParcelable;
                return observableParcelable;
            case 1:
                // Arguments are evaluated left to right. The first int is read here and passed as
                // the second constructor argument. A flag int follows, and an Intent is read only
                // when that flag is nonzero; otherwise null is passed.
                int readInt = source.readInt();
                return new ActivityResult(source.readInt() != 0 ? Intent.CREATOR.createFromParcel(source) : null, readInt);
            case 2:
                // The type's own Parcel constructor does all the reading.
                return new AspectRatio(source);
            case 3:
                // The defaults set here for i, k, l, m and t are all replaced by the reads below.
                // The stream holds one int, seven Integers, an int, a string, three ints, two
                // strings, an int, ten Integers, then a Boolean, a Locale, a Boolean and an
                // Integer. C is read before A and B because the order follows the writer, not the
                // names.
                BadgeState$State badgeState$State = new BadgeState$State(0);
                badgeState$State.i = 255;
                badgeState$State.k = -2;
                badgeState$State.l = -2;
                badgeState$State.m = -2;
                badgeState$State.t = Boolean.TRUE;
                badgeState$State.a = source.readInt();
                // readSerializable returns boxed objects, so these fields may be null. The cast
                // throws ClassCastException if a different type sits at that position.
                badgeState$State.b = (Integer) source.readSerializable();
                badgeState$State.c = (Integer) source.readSerializable();
                badgeState$State.d = (Integer) source.readSerializable();
                badgeState$State.e = (Integer) source.readSerializable();
                badgeState$State.f = (Integer) source.readSerializable();
                badgeState$State.g = (Integer) source.readSerializable();
                badgeState$State.h = (Integer) source.readSerializable();
                badgeState$State.i = source.readInt();
                badgeState$State.j = source.readString();
                badgeState$State.k = source.readInt();
                badgeState$State.l = source.readInt();
                badgeState$State.m = source.readInt();
                badgeState$State.o = source.readString();
                badgeState$State.p = source.readString();
                badgeState$State.q = source.readInt();
                badgeState$State.s = (Integer) source.readSerializable();
                badgeState$State.u = (Integer) source.readSerializable();
                badgeState$State.v = (Integer) source.readSerializable();
                badgeState$State.w = (Integer) source.readSerializable();
                badgeState$State.x = (Integer) source.readSerializable();
                badgeState$State.y = (Integer) source.readSerializable();
                badgeState$State.z = (Integer) source.readSerializable();
                badgeState$State.C = (Integer) source.readSerializable();
                badgeState$State.A = (Integer) source.readSerializable();
                badgeState$State.B = (Integer) source.readSerializable();
                badgeState$State.t = (Boolean) source.readSerializable();
                badgeState$State.n = (Locale) source.readSerializable();
                badgeState$State.D = (Boolean) source.readSerializable();
                badgeState$State.E = (Integer) source.readSerializable();
                return badgeState$State;
            case 4:
                // Nothing is read for this kind.
                return new GarneRiaCircleIndicatorDecorator();
            case 5:
                // The int is read only to move past it, and its value is dropped.
                source.readInt();
                return new GarneRiaDateHandler();
            case 6:
                // Each validator kind reads exactly one long.
                return new DateValidatorPoint(source.readLong());
            case 7:
                return new DateValidatorPointBackward(source.readLong());
            case 8:
                return new DateValidatorPointForward(source.readLong());
            case 9:
                // Reads a string, an int and a double, in that order, as the constructor
                // arguments.
                return new DayWeather(source.readString(), source.readInt(), source.readDouble());
            case 10:
                // As in case 3, the defaults for a through i are all overwritten by the reads that
                // follow. The constructor's 0, 0 is replaced by the last two reads.
                FlexboxLayout$LayoutParams layoutParams = new FlexboxLayout$LayoutParams(0, 0);
                layoutParams.a = 1;
                layoutParams.b = 0.0f;
                layoutParams.c = 1.0f;
                layoutParams.d = -1;
                layoutParams.e = -1.0f;
                layoutParams.f = -1;
                layoutParams.g = -1;
                layoutParams.h = 16777215;
                layoutParams.i = 16777215;
                layoutParams.a = source.readInt();
                layoutParams.b = source.readFloat();
                layoutParams.c = source.readFloat();
                layoutParams.d = source.readInt();
                layoutParams.e = source.readFloat();
                layoutParams.f = source.readInt();
                layoutParams.g = source.readInt();
                layoutParams.h = source.readInt();
                layoutParams.i = source.readInt();
                // A zero byte gives false, and any other byte gives true.
                layoutParams.j = source.readByte() != 0;
                // Margins are read bottom, left, right, top, then height before width. These are
                // all ints, so reading them in a different order would quietly swap values with no
                // error.
                layoutParams.bottomMargin = source.readInt();
                layoutParams.leftMargin = source.readInt();
                layoutParams.rightMargin = source.readInt();
                layoutParams.topMargin = source.readInt();
                layoutParams.height = source.readInt();
                layoutParams.width = source.readInt();
                return layoutParams;
            case 11:
                // The IntentSender and the Intent are each loaded with their own class's loader.
                // The two trailing ints are read left to right into the third and fourth
                // constructor arguments.
                ClassLoader classLoader = IntentSender.class.getClassLoader();
                Parcelable intentSenderParcelable = source.readParcelable(classLoader);
                IntentSender intentSender = (IntentSender) intentSenderParcelable;
                ClassLoader intentClassLoader = Intent.class.getClassLoader();
                return new IntentSenderRequest(intentSender, (Intent) source.readParcelable(intentClassLoader), source.readInt(), source.readInt());
            case 12:
                // Only exactly 1 gives true; 0, 2 or -1 all give false.
                boolean booleanValue = source.readInt() == 1;
                ObservableBoolean observableBoolean = new ObservableBoolean();
                observableBoolean.d = booleanValue;
                return observableBoolean;
            case 13:
                // Cases 13 to 18 each read one value of the wrapper's type and store it in the
                // wrapper's field.
                byte readByte = source.readByte();
                ObservableByte observableByte = new ObservableByte();
                observableByte.d = readByte;
                return observableByte;
            case 14:
                // The cast keeps the low 16 bits, so 65 gives 'A' and 65601 also gives 'A'.
                char charValue = (char) source.readInt();
                ObservableChar observableChar = new ObservableChar();
                observableChar.d = charValue;
                return observableChar;
            case 15:
                double readDouble = source.readDouble();
                ObservableDouble observableDouble = new ObservableDouble();
                observableDouble.d = readDouble;
                return observableDouble;
            case 16:
                float readFloat = source.readFloat();
                ObservableFloat observableFloat = new ObservableFloat();
                observableFloat.d = readFloat;
                return observableFloat;
            case 17:
                int intValue = source.readInt();
                ObservableInt observableInt = new ObservableInt();
                observableInt.d = intValue;
                return observableInt;
            case 18:
                long readLong = source.readLong();
                ObservableLong observableLong = new ObservableLong();
                observableLong.d = readLong;
                return observableLong;
            case 19:
                // The cast keeps the low 16 bits, so 40000 becomes -25536.
                short shortValue = (short) source.readInt();
                ObservableShort observableShort = new ObservableShort();
                observableShort.d = shortValue;
                return observableShort;
            case 20:
                // ParcelImpl reads its own contents from the parcel.
                return new ParcelImpl(source);
            case 21:
                double doubleValue = source.readDouble();
                ParcelableSnapshotMutableDoubleState parcelableSnapshotMutableDoubleState = new ParcelableSnapshotMutableDoubleState();
                // The head record holds the value and is attached whether or not a snapshot is
                // active.
                DoubleSnapshotRecord doubleRecord = new DoubleSnapshotRecord(doubleValue);
                // Inside an active snapshot a second record is chained with snapshot id 1
                if (SnapshotRegistry.threadSnapshot.current() != null) {
                    SnapshotRecord nextDoubleRecord = new DoubleSnapshotRecord(doubleValue);
                    nextDoubleRecord.snapshotId = 1;
                    doubleRecord.next = nextDoubleRecord;
                }
                parcelableSnapshotMutableDoubleState.b = doubleRecord;
                return parcelableSnapshotMutableDoubleState;
            case 22:
                // The float and int states take the value through their constructors. The double
                // and long cases build their record chain here instead.
                return new ParcelableSnapshotMutableFloatState(source.readFloat());
            case 23:
                return new ParcelableSnapshotMutableIntState(source.readInt());
            case 24:
                long longValue = source.readLong();
                ParcelableSnapshotMutableLongState parcelableSnapshotMutableLongState = new ParcelableSnapshotMutableLongState();
                LongSnapshotRecord longRecord = new LongSnapshotRecord(longValue);
                // Chains records the same way as the double case: with a current snapshot, a
                // second record holding the same value and snapshot id 1 becomes next.
                if (SnapshotRegistry.threadSnapshot.current() != null) {
                    SnapshotRecord nextLongRecord = new LongSnapshotRecord(longValue);
                    nextLongRecord.snapshotId = 1;
                    longRecord.next = nextLongRecord;
                }
                parcelableSnapshotMutableLongState.b = longRecord;
                return parcelableSnapshotMutableLongState;
            case 25:
                // The count comes first and sizes both arrays. Keys are then read as one int array
                // and values as one boolean array, and entries pair by index. Example: count 2,
                // keys {4, 9} and values {true, false} give 4 to true and 9 to false. If a key
                // repeats, the later put replaces the earlier value.
                int booleanCount = source.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(booleanCount);
                int[] booleanKeys = new int[booleanCount];
                boolean[] booleanValues = new boolean[booleanCount];
                source.readIntArray(booleanKeys);
                source.readBooleanArray(booleanValues);
                for (int i = 0; i < booleanCount; i++) {
                    parcelableSparseBooleanArray.put(booleanKeys[i], booleanValues[i]);
                }
                return parcelableSparseBooleanArray;
            case 26:
                // Same layout as case 25 with int values: the count, then the key array, then the
                // value array, paired by index.
                int intCount = source.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(intCount);
                int[] intKeys = new int[intCount];
                int[] intValues = new int[intCount];
                source.readIntArray(intKeys);
                source.readIntArray(intValues);
                for (int i2 = 0; i2 < intCount; i2++) {
                    parcelableSparseIntArray.put(intKeys[i2], intValues[i2]);
                }
                return parcelableSparseIntArray;
            case 27:
                // b and c are cleared and then read back as nullable Longs through readValue,
                // which returns null where null was written. d and e stay null.
                RangeDateSelector rangeDateSelector = new RangeDateSelector();
                rangeDateSelector.b = null;
                rangeDateSelector.c = null;
                rangeDateSelector.d = null;
                rangeDateSelector.e = null;
                rangeDateSelector.b = (Long) source.readValue(Long.class.getClassLoader());
                rangeDateSelector.c = (Long) source.readValue(Long.class.getClassLoader());
                return rangeDateSelector;
            case 28:
                ResultReceiver resultReceiver = new ResultReceiver();
                IBinder readStrongBinder = source.readStrongBinder();
                int firstTransaction = AidlStub.FIRST_TRANSACTION;
                RemoteCallable remoteCallable = null;
                // A null binder leaves the receiver's field null.
                if (readStrongBinder != null) {
                    // queryLocalInterface returns the binder's own object when it lives in this
                    // process and implements the descriptor's interface. That object is then used
                    // directly; otherwise calls go through a proxy that holds the binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(RemoteCallable.DESCRIPTOR);
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteCallable)) {
                        RemoteCallableProxy remoteCallableProxy = new RemoteCallableProxy();
                        remoteCallableProxy.remote = readStrongBinder;
                        remoteCallable = remoteCallableProxy;
                    } else {
                        remoteCallable = (RemoteCallable) queryLocalInterface;
                    }
                }
                resultReceiver.a = remoteCallable;
                return resultReceiver;
            default:
                // Every kind not matched above ends here, including negatives and values over 28.
                // The date is read as a nullable Long.
                SingleDateSelector singleDateSelector = new SingleDateSelector();
                singleDateSelector.a = (Long) source.readValue(Long.class.getClassLoader());
                return singleDateSelector;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ObservableParcelable[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new AspectRatio[i];
            case 3:
                return new BadgeState$State[i];
            case 4:
                return new GarneRiaCircleIndicatorDecorator[i];
            case 5:
                return new GarneRiaDateHandler[i];
            case 6:
                return new DateValidatorPoint[i];
            case 7:
                return new DateValidatorPointBackward[i];
            case 8:
                return new DateValidatorPointForward[i];
            case 9:
                return new DayWeather[i];
            case 10:
                return new FlexboxLayout$LayoutParams[i];
            case 11:
                return new IntentSenderRequest[i];
            case 12:
                return new ObservableBoolean[i];
            case 13:
                return new ObservableByte[i];
            case 14:
                return new ObservableChar[i];
            case 15:
                return new ObservableDouble[i];
            case 16:
                return new ObservableFloat[i];
            case 17:
                return new ObservableInt[i];
            case 18:
                return new ObservableLong[i];
            case 19:
                return new ObservableShort[i];
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new ParcelableSnapshotMutableDoubleState[i];
            case 22:
                return new ParcelableSnapshotMutableFloatState[i];
            case 23:
                return new ParcelableSnapshotMutableIntState[i];
            case 24:
                return new ParcelableSnapshotMutableLongState[i];
            case 25:
                return new ParcelableSparseBooleanArray[i];
            case 26:
                return new ParcelableSparseIntArray[i];
            case 27:
                return new RangeDateSelector[i];
            case 28:
                return new ResultReceiver[i];
            // Matches the default of createFromParcel, so unmatched kinds stay consistent between
            // the two methods.
            default:
                return new SingleDateSelector[i];
        }
    }
}
