/*
 * Finds by reflection which concrete class a subclass passes as a generic argument up its
 * superclass chain, matched by assignability to a requested base type.
 */
package app.binding

import java.lang.reflect.ParameterizedType

object TypeArguments {

    /**
     * Reads only the direct generic superclass and returns the first argument assignable to from.
     * Parameterized arguments are matched by their raw class, and type variables are skipped. For
     * X : Base<Item, ItemBinding> and ViewBinding, ItemBinding is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun findTypeArgument(host: Class<*>, from: Class<*>): Class<*>? {
        host.genericSuperclass.let {
            if (it is ParameterizedType) {
                it.actualTypeArguments.forEach { type ->
                    if (type is Class<*>) {
                        if (from.isAssignableFrom(type))
                            return type
                    } else if (type is ParameterizedType) {
                        val raw=type.rawType
                        if (raw is Class<*> && from.isAssignableFrom(raw))
                            return raw
                    }
                }
            }
        }
        return null
    }

    // Walks up the class hierarchy until a superclass declares a matching type argument.
    fun findTypeArgumentInSuperclasses(target: Class<*>, from: Class<*>): Class<*>? {
        var host: Class<*>? = null
        var clazz: Class<*> = target
        while (host == null) {
            host = findTypeArgument(clazz, from)
            // Past Object the superclass is null, so this cast throws when no class in the chain
            // matches.
            clazz = clazz.superclass as Class<*>
        }
        return host
    }
}
