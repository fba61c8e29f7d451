// Stand-in for Glide's load failure (under the name the code imports; Glide itself is a stand-in, see
// com.bumptech.glide): why an image could not be loaded.
package engine

class LoadException(message: String?, cause: Throwable?) : Exception(message, cause)
