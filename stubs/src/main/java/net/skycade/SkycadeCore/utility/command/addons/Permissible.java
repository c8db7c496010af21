// Stand-in for SkycadeCore's @Permissible (SkycadeCore): the node a SkycadeCommand's sender must hold.
package net.skycade.SkycadeCore.utility.command.addons;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Permissible {
	String value();
}
