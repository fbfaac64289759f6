package androidx.databinding;

/** The merged mapper DataBindingUtil uses: the app module's, which brings in the libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ixtabex.carpet.DataBinderMapperImpl());
    }
}
