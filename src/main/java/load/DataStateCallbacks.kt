package load

import app.load.EventSink
import app.load.LoadConfig
import app.load.LoadRequest
import app.load.PageRequester
import app.load.DataResult

/** A page that loads its data through its view model; retry, refresh and page requests all land in onLoadRequested. */
interface DataStateCallbacks<M> : EventSink, PageRequester {
    fun onLoadRequested(config: LoadConfig)

    fun onDataSuccess(result: DataResult<M>)

    fun onDataError(e: Throwable, config: LoadConfig)

    override fun send(request: LoadRequest) = onLoadRequested(request)

    override fun request(config: LoadConfig) = onLoadRequested(config)
}
