/*
 * Node whose active flag is true between onStart and onStop, printing as <tail>.
 */
package unnamed;

public final class TailNode extends DelegatingNode {

    public boolean active;

    @Override
    public final void onStart() {
        active = true;
    }

    @Override
    public final void onStop() {
        active = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
