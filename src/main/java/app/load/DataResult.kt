/*
 * Carries a load's data or its failure, with the LoadConfig that produced it. Success means only
 * that error is null, so a success may hold null data. The Factory builds each combination, and
 * onSuccess and onFailure run a block and return the same result for chaining.
 */
package app.load

data class DataResult<out M>(
    val source: LoadConfig? = null,
    val data: M? = null,
    val error: Throwable? = null,
) {

    companion object Factory {

        fun <M> success(
            source: LoadConfig?,
            data: M?,
        ): DataResult<M> =
            DataResult(
                source = source,
                data = data,
                error = null
            )

        /**
         * Like failure, but keeps the source config alongside the error.
         */
        fun <M> failureFrom(
            source: LoadConfig?,
            error: Throwable,
        ): DataResult<M> =
            DataResult(
                source = source,
                data = null,
                error = error
            )

        fun <M> failure(
            error: Throwable,
        ): DataResult<M> =
            DataResult(
                source = null,
                data = null,
                error = error
            )

        fun <M> successData(
            data: M?,
        ): DataResult<M> =
            DataResult(
                source = null,
                data = data,
                error = null
            )
    }

    val isSuccess: Boolean
        get() = error == null
    val isFailure: Boolean
        get() = error != null

    /**
     * Another name for source.
     */
    val config: LoadConfig? get() = source

    inline fun onSuccess(function: (M?) -> Unit): DataResult<M> {
        if (isSuccess) function.invoke(data)
        return this
    }

    inline fun onFailure(function: (error: Throwable) -> Unit): DataResult<M> {
        // error!! cannot fail here: isFailure has just found the immutable error non-null.
        if (isFailure) function.invoke(error!!)
        return this
    }

}
