package unnamed

/**
 * A call of the app's Api: the RxJava Observable that Retrofit's RxJava2 call adapter returns
 * (the same type ApiDif names vq1). syncex() runs it and waits for its ApiResponse.
 */
typealias ApiCall<T> = io.reactivex.Observable<T>
