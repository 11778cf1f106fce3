// Stub of the data-binding runtime: the mapper the build generates for the app, joining the app's own
// com.galtavik.happy.DataBinderMapperImpl (and, through it, its dependencies).
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galtavik.happy.DataBinderMapperImpl());
    }
}
