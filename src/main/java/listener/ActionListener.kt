package listener

/** What a native ad in a container reports to whoever shows it. */
interface ActionListener {
    fun onImpression()
    fun onClick()
    fun onClose()
}
