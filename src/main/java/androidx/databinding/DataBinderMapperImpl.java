/*
 * Registers one mapper in the package-private constructor; MergedDataBinderMapper then answers
 * each lookup from the mappers added to it.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name: it joins the app's mapper, which adds
 * the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torsarel.precheck.DataBinderMapperImpl());
  }
}
