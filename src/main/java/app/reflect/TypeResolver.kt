/*
 * Finds the class passed as a generic type argument in a class's superclass declaration, such as a
 * binding or view-model type. getTypeArgument checks a single class. findSuperTypeArgument repeats
 * that check up the superclass chain.
 */
package app.reflect

import java.lang.reflect.ParameterizedType

object TypeResolver {
    // First type argument of the generic superclass that is assignable to baseClass.
    fun getTypeArgument(
        clazz: Class<*>,
        baseClass: Class<*>
    ): Class<*>? {
        var type: Class<*>? = null
        val genericSuperclass = clazz.genericSuperclass
        if (genericSuperclass is ParameterizedType) {
            val params = genericSuperclass.actualTypeArguments
            for (param in params) {
                // A plain class argument matches when it is baseClass or a subtype of it. A
                // parameterized argument such as Foo<Bar> is judged by its raw type Foo.
                if (param is Class<*>) {
                    if (baseClass.isAssignableFrom(param)) {
                        type = param
                        break
                    }
                } else if (param is ParameterizedType) {
                    val rawType = param.rawType
                    if (rawType is Class<*>) {
                        if (baseClass.isAssignableFrom(rawType)) {
                            type = rawType
                            break
                        }
                    }
                }
            }
        }
        return type
    }

    // Walks up the class hierarchy until a matching type argument is found.
    fun findSuperTypeArgument(
        clazz: Class<*>,
        baseClass: Class<*>
    ): Class<*>? {
        var clazz = clazz
        var type: Class<*>? = null
        while (type == null) {
            type = getTypeArgument(clazz, baseClass)
            // The step up to the superclass happens even after a match, and the loop test comes
            // after it. The search returns null once a class with no superclass, such as Object,
            // is reached.
            clazz = clazz.superclass ?: return null
        }
        return type
    }
}
