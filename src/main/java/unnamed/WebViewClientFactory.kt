package unnamed

/** WebViewActivity's page callback: it is told each page's url and takes no action on it. */
class WebViewClientFactory(val kind: Int) : (Any?) -> Unit {
    override fun invoke(url: Any?) {}
}
