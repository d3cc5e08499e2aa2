package unnamed;

/**
 * A row holder for a data-bound row; its item view is the binding's root.
 */
public class BindingViewHolder extends IndexedItem2 {
    public final DataBindingBase binding;

    public BindingViewHolder(DataBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
