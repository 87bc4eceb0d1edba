// Stand-in for z.hol.inject.annotation.BindId of the z.hol library (not served by any registry):
// marks a field that ViewInject sets to the view with the given id.
package z.hol.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindId {
    int value();
}
