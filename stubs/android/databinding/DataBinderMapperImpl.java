// Stub of the data-binding runtime: the mapper the build generates for the app, joining the app's own
// com.galtavik.happy.DataBinderMapperImpl (and, through it, its dependencies).
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.galtavik.happy.DataBinderMapperImpl());
    }
}
