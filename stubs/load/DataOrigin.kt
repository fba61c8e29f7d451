// Stand-in for Glide's data source (under the name the code imports; Glide itself is a stand-in, see
// com.bumptech.glide): where a loaded image came from.
package load

enum class DataOrigin { LOCAL, REMOTE }
