// Stand-in for Glide's target (under the name the code imports; Glide itself is a stand-in, see
// com.bumptech.glide): what a request loads into. The stand-in loads straight into the ImageView.
package target

interface LoadTarget<T>
