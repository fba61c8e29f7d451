// Stand-in for Glide's data source (see com/bumptech/glide/Glide.kt).
package load

enum class DataOrigin { LOCAL, REMOTE }
