/*
 * Parses a fishing-index default configuration from Gson JSON into scoring rules for sea and
 * freshwater, and holds the rule math. DefaultConfigJson.mapJson hands off to ValuesJson, which
 * runs each array through the companion mapJson. That mapper reads each element's "key" and "type"
 * and deserializes the same object as a ValueType or an OptionType, keeping the raw object
 * alongside. The public constants name the data type and the factor keys that callers can look up
 * in the resulting lists.
 */
package com.garneria.tide.network

import java.math.RoundingMode
import unnamed.GsonFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

object FishExponent {
    /**
     * 配置Json key
     **/
    private const val JSON_KEY = "key"
    private const val JSON_TYPE = "type"
    /**
     * 获取值
     **/
    private const val TYPE_VALUE = "value"
    /**
     * 获取选项
     **/
    private const val TYPE_OPTION = "option"
    /**
     * 钓鱼指数数据类型
     **/
    const val FISH_EXPONENT_TYPE = "fishing"
    /**
     * 气温
     **/
    const val KEY_TEMPERATURE = "temperature"
    /**
     * 风速
     **/
    const val KEY_WIND_SPEED = "speed"
    /**
     * 方向
     **/
    const val KEY_WIND_DIRECTION = "direction"
    /**
     * 湿度
     **/
    const val KEY_HUMIDITY = "humidity"
    /**
     * 天气
     **/
    const val KEY_WEATHER = "weather"
    /**
     * 降雨量
     **/
    const val KEY_RAINFALL = "rainfall"
    /**
     * 气压
     **/
    const val KEY_AIR_PRESSURE = "pressure"
    /**
     * 水温
     **/
    const val KEY_WATER_TEMPERATURE = "waterTemperature"
    /**
     * 盐度
     **/
    const val KEY_SALINITY = "salinity"
    /**
     * 波高
     **/
    const val KEY_WAVE_HEIGHT = "waveHeight"
    /**
     * 潮汐状态
     **/
    const val KEY_TIDE = "tide"
    /**
     * 洋流
     **/
    const val KEY_OCEAN_CURRENT = "oceanCurrent"
    /**
     * 潮流
     **/
    const val KEY_TIDE_CURRENT = "tideCurrent"
    /**
     * 月相
     **/
    const val KEY_MOON = "moon"
    /**
     * 太阳/月亮状态
     **/
    const val KEY_SUN_MOON_FISH_ACTIVE = "active"

    data class DefaultConfigJson(
        val type: String,
        val value: ValuesJson
    ) {
        fun mapJson(): DefaultConfig {
            return value.mapJson()
        }

        data class ValuesJson(
            val sea: JsonArray,
            val freshwater: JsonArray
        ) {
            fun mapJson(): DefaultConfig {
                val sea = mapJson(sea)
                val freshwater = mapJson(freshwater)
                // The JSON "sea" list becomes salt and "freshwater" becomes fresh, passed by
                // position.
                return DefaultConfig(
                    sea,
                    freshwater
                )
            }
        }

        companion object {
            fun mapJson(jsonArray: JsonArray): List<Config<*>> {
                val gson = GsonFactory.gson
                return jsonArray.mapNotNull { elejson ->
                    val json = elejson.asJsonObject
                    // Every element must be a JSON object with string "key" and "type" members; a
                    // missing member makes the asString call throw.
                    val key = json.get(JSON_KEY).asString!!
                    val type = json.get(JSON_TYPE).asString
                    // Any type other than "value" or "option" yields null, which mapNotNull drops,
                    // so such entries are skipped without error.
                    when (type) {
                        TYPE_VALUE -> {
                            // The whole object is deserialized, so the rule's numeric fields sit
                            // beside "key" and "type" in the same JSON object.
                            val config = gson.fromJson<ValueType>(json, object : TypeToken<ValueType>() {})
                            Config(key, type, config, json)
                        }

                        TYPE_OPTION -> {
                            val config = gson.fromJson<OptionType>(json, object : TypeToken<OptionType>() {})
                            Config(key, type, config, json)
                        }

                        else -> null
                    }
                }
            }
        }
    }

    data class DefaultConfig(
        val salt: List<Config<*>>,
        val fresh: List<Config<*>>,
    )

    /**
     * T is ValueType or OptionType as chosen by type, and jsonConfig keeps the full source object.
     */
    data class Config<T>(
        val key: String,
        val type: String,
        val config: T,
        val jsonConfig: JsonObject
    )

    data class ValueType(
        val weight: Double,
        val minValue: Double,
        val maxValue: Double,
        val minBoundary: Double,
        val maxBoundary: Double,
        val minScore: Double,
        private val stepSize: Double,
        private val penaltyPerStep: Double,
        private val scale: Double
    ) {
        /**
         * 按步长四舍五入后的步数乘以每步扣分
         **/
        fun delaScale(dela: Double): Double {
            // Example: with dela 2.6, stepSize 1 and penaltyPerStep 5, step is 2.6 and rounds to
            // 3, giving 15. A stepSize of zero makes step infinite or NaN, which toBigDecimal
            // rejects with NumberFormatException.
            val step = dela / stepSize
            // HALF_UP rounds halves away from zero, so 2.5 becomes 3 and -2.5 becomes -3.
            val ceil = step.toBigDecimal().setScale(0, RoundingMode.HALF_UP)
            val intFloor = ceil.toInt()
            return intFloor.toDouble() * penaltyPerStep
        }

        fun scale(value: Double): Double {
            // Multiplies by the configured scale factor, not by a step count.
            return scale * value
        }
    }

    data class OptionType(
        val weight: Double,
        val options: Map<String, Double>
    )
}
