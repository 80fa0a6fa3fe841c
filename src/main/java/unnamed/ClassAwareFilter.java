/*
 * A fastjson pre-filter limited to the given class; with no property names listed, all of its
 * properties pass.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/** Serialises the properties of beans of one class (EventReporter3.reportBean, with the bean's own class). */
public class ClassAwareFilter extends SimplePropertyPreFilter {
    public ClassAwareFilter(Class<?> clazz) {
        super(clazz);
    }
}
