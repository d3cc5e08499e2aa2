package com.brivanex.abp.tideweather.tidev2.util;

/**
 * Declaration order sets each constant's ordinal(). Reordering constants changes any value
 * compared or stored by ordinal.
 */
public class TideWeatherEnum {
    /** 天气状态-4 */
    public enum WeatherState4 {
        TW_WeatherStateSunny,//	晴天
        TW_WeatherStateOvercast,//	阴天
        TW_WeatherStateRain,//	下雨
        TW_WeatherStateSnow // 下雪
    }
    /**
     * getSwimStr maps Level1 to Level5 to text. TW_SwimmingIndexNone gives "N/A".
     */
    public enum TW_SwimmingLevel {
        TW_SwimmingIndexNone,//	无效
        TW_SwimmingLevel1,//	不能游泳
        TW_SwimmingLevel2,//	可以游泳
        TW_SwimmingLevel3,//	能游泳
        TW_SwimmingLevel4,//	适合游泳
        TW_SwimmingLevel5
    }
    public enum TW_SurfingAble {
        TW_SurfingEble,//	不适合冲浪
        TW_SurfingEble1,//	适合冲浪
        TW_SurfingEble2// 适合冲浪受风向等影响
    }//冲浪建议

    /** 天气状态 */
    public enum WeatherState {
        TW_WeatherStateSunny,//	晴天
        TW_WeatherStateOvercast,//	阴天
        TW_WeatherStateCloudy,//	多云
        TW_WeatherStatePartlyCloudy,//	局部多云
        TW_WeatherStateLightRain,//	小雨
        TW_WeatherStateModerateRain,//	中雨
        TW_WeatherStateHeavyRain,//	大雨
        TW_WeatherStateHardRain,//	暴雨
        TW_WeatherStateShower,//	阵雨
        TW_WeatherStateLightSnow,//	小雪
        TW_WeatherStateModerateSnow,//	中雪
        TW_WeatherStateHeavySnow,////大雪
        TW_WeatherStateHardSnow, //暴雪
        TW_WeatherStateSnowShower// 阵雪
    }
    public enum WaveLevel {
        /**
         * The invalid level takes ordinal 0, so real wave levels start at 1.
         */
        TW_WaveLevelNone,//	无效
        TW_WaveLevelCalm,			// 无浪(平静)
        TW_WaveLevelLight,			// 轻浪
        TW_WaveLevelSmooth,		// 微浪
        TW_WaveLevelSlight,		// 小浪
        TW_WaveLevelModerate,		// 中浪
        TW_WaveLevelTough,			// 大浪
        TW_WaveLevelVeryTough,	// 巨浪
        TW_WaveLevelHigh, 			// 狂浪
        TW_WaveLevelVeryHigh, 		// 狂涛巨浪
        TW_WaveLevelPhenomenal		// 怒涛骇浪
    }
    public enum TemperatureLevel {
        TW_TemperatureLevelSevereCold,		// 严寒
        TW_TemperatureLevelCold, 			// 寒冷
        TW_TemperatureLevelCool, 			// 凉爽
        TW_TemperatureLevelWarm, 			// 暖和
        TW_TemperatureLevelMuggy,			// 闷热
        TW_TemperatureLevelHot, 			// 炎热
        TW_TemperatureLevelScorch,			// 酷暑
    }
    /**风向**/
    public enum WindDirection{
        TW_Direction_E,//		"东风"
        TW_Direction_SE,//		"东南风"
        TW_Direction_S,//		"南风"
        TW_Direction_SW,//		"西南风"
        TW_Direction_W,//		"西风"
        TW_Direction_NW,//		"西北风"
        TW_Direction_N,//		"北风"
        TW_Direction_NE
    }
    /** 风级 */
    public enum WindLevel {
        TW_WindLevel0,         // 微风
        TW_WindLevel1,			// 1级风 (1-5km/h)
        TW_WindLevel2,			// 2级风 (6-11km/h)
        TW_WindLevel3,			// 3级风 (12-19km/h)
        TW_WindLevel4,			// 4级风 (20-28km/h)
        TW_WindLevel5,			// 5级风 (29-38km/h)
        TW_WindLevel6,			// 6级风 (39-49km/h)
        TW_WindLevel7,			// 7级风 (50-61km/h)
        TW_WindLevel8,			// 8级风 (62-74km/h)
        TW_WindLevel9,			// 9级风 (75-88km/h)
        TW_WindLevel10,		// 10级风 (89-102km/h)
        TW_WindLevel11,		// 11级风 (103-117km/h)
        TW_WindLevel12 		// 12级风 (118-133km/h)
    }

    public enum UV {

        UV1, //弱
        UV2, //适中
        UV3, //强
        UV4, //非常强
        U5   //高温

    }

    /**
     * Levels 1 to 10 pair up: each two adjacent levels share one description.
     */
    public enum TW_RockFishingLevel {
        TW_RockFishingIndexNone,
        TW_RockFishingLevel1,		//立起不可
        TW_RockFishingLevel2,		//立起不可
        TW_RockFishingLevel3,		//不考虑
        TW_RockFishingLevel4,		//不考虑
        TW_RockFishingLevel5,		//有点欠佳
        TW_RockFishingLevel6,		//有点欠佳
        TW_RockFishingLevel7,		//可以考虑
        TW_RockFishingLevel8,		//可以考虑
        TW_RockFishingLevel9,   //舒适
        TW_RockFishingLevel10   //舒适
    }
    /**
     * Level1 to Level3 have ordinals 1 to 3, matching the values getDiveLeStr accepts.
     */
    public enum TW_DivingLevel {
        TW_DivingIndexNone,
        TW_DivingLevel1,		//不能潜水
        TW_DivingLevel2,		//可能潜水
        TW_DivingLevel3         //舒适潜水
    }
    /**
     * getFishingLevelStr maps Level1 to Level6. TW_FishingIndexNone gives "N/A".
     */
    public enum TW_FishingLevel {
        TW_FishingIndexNone,
        TW_FishingLevel1,		//不能出海
        TW_FishingLevel2,		//不考虑
        TW_FishingLevel3,		//有点欠佳
        TW_FishingLevel4,		//可以考虑
        TW_FishingLevel5,		//可以出海
        TW_FishingLevel6		//舒适
    }
    /**
     * Level1 to Level3 have ordinals 1 to 3, matching the values getSurfingStr accepts.
     */
    public enum TW_SurfingLevel {
        TW_SurfingIndexNone,
        TW_SurfingLevel1,		//不能冲浪
        TW_SurfingLevel2,		//较适合冲浪
        TW_SurfingLevel3		//适合冲浪
    }
}
