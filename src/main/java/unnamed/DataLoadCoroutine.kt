/*
 * Suspends on getAloftWind for the stored input and returns its result unchanged.
 */
package unnamed

import com.garneria.tide.utils.getAloftWind

// 数据加载协程实现，封装TideDataLoader的调用
class DataLoadCoroutine(private val input: String) {

    suspend fun run(): Any? {
        return getAloftWind(input)
    }
}
