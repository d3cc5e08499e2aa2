package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the mapper that DataBindingUtil loads. It
 * hands on to the app's mapper, which brings in the mappers of its modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garneria.tide.DataBinderMapperImpl());
    }
}
