package app.loading

/** Shows and hides an action-loading view while a view model's action runs. */
interface ActionCallback {
    fun startLoading()

    fun endLoading()
}
