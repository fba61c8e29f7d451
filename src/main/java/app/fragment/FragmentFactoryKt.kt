package app.fragment

import androidx.fragment.app.Fragment

// Treats the tag as a class name and instantiates it through its no-arg constructor.
val DEFAULT_FACTORY: (String) -> Fragment = { className ->
    Class.forName(className)
        .getConstructor()
        .newInstance() as Fragment
}
