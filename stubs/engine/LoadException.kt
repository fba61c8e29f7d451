// Stand-in for Glide's load exception (see com/bumptech/glide/Glide.kt).
package engine

class LoadException(cause: Throwable) : Exception(cause)
