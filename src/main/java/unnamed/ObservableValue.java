/*
 * Value holder whose setValue is main-thread only; it bumps the version, stores the value and
 * dispatches it.
 */
package unnamed;

public class ObservableValue extends Scope2 {
    @Override
    public final void setValue(Object value) {
        Scope2.checkMainThread("setValue");
        this.version++;
        this.data = value;
        dispatchValue(null);
    }
}
