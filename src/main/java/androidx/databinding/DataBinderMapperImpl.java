package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil creates by this name. Only the wallet SDK
 * has data-binding layouts (the store app and FamilyCam use view binding only).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tw.com.belveren.core.DataBinderMapperImpl());
    }
}
