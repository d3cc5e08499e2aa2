/*
 * Models the remote configuration payload as Serializable beans. Each top-level field points to
 * one inner bean, or to a list of them, holding one section of the config. The inner classes are
 * non-static, so each one keeps an implicit reference to its enclosing ConfigBean, and serializing
 * an inner bean serializes that ConfigBean too. Every value is a plain field with a getter and
 * setter and no validation.
 */
package com.brivanex.module.bean;

import com.brivanex.module.bean.other.LanguageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 远程配置接口的Bean
 */
public class ConfigBean implements Serializable {
    //第三方广告
    private ShowThirdAd showThirdAd;
    //IOS上架配置
    private IosLoginCertificationBean iosLoginCertification;

    /**
     * Holds one LanguageBean per supported language; see ShareGlobalTideBean.
     */
    private ShareGlobalTideBean shareGlobalTide;

    /**
     * All five tier values inside are kept as strings, so callers that need numbers must parse
     * them and handle text that is not numeric.
     */
    private TidesDaysBean tidesDays;

    private WeatherRemindBean weatherRemind;

    /**
     * Stays null until set; nothing here substitutes an empty list.
     */
    private List<SpecialThanksBean> specialThanks;

    public ShowThirdAd getShowThirdAd() {
        return showThirdAd;
    }

    public void setShowThirdAd(ShowThirdAd showThirdAd) {
        this.showThirdAd = showThirdAd;
    }

    public IosLoginCertificationBean getIosLoginCertification() {
        return iosLoginCertification;
    }

    public void setIosLoginCertification(IosLoginCertificationBean iosLoginCertification) {
        this.iosLoginCertification = iosLoginCertification;
    }

    public ShareGlobalTideBean getShareGlobalTide() {
        return shareGlobalTide;
    }

    public void setShareGlobalTide(ShareGlobalTideBean shareGlobalTide) {
        this.shareGlobalTide = shareGlobalTide;
    }

    public TidesDaysBean getTidesDays() {
        return tidesDays;
    }

    public void setTidesDays(TidesDaysBean tidesDays) {
        this.tidesDays = tidesDays;
    }

    public WeatherRemindBean getWeatherRemind() {
        return weatherRemind;
    }

    public void setWeatherRemind(WeatherRemindBean weatherRemind) {
        this.weatherRemind = weatherRemind;
    }

    public List<SpecialThanksBean> getSpecialThanks() {
        return specialThanks;
    }

    public void setSpecialThanks(List<SpecialThanksBean> specialThanks) {
        this.specialThanks = specialThanks;
    }

    /**
     * Holds five independent string values, one for each field below, with no relation enforced
     * between them.
     */
    public class TidesDaysBean implements Serializable {
        private String notLoggedIn;
        private String catchesUserCN;
        private String catchesUser;
        private String vip;
        private String superVip;

        public String getSuperVip() {
            return superVip;
        }

        public void setSuperVip(String superVip) {
            this.superVip = superVip;
        }

        public String getNotLoggedIn() {
            return notLoggedIn;
        }

        public void setNotLoggedIn(String notLoggedIn) {
            this.notLoggedIn = notLoggedIn;
        }

        public String getCatchesUserCN() {
            return catchesUserCN;
        }

        public void setCatchesUserCN(String catchesUserCN) {
            this.catchesUserCN = catchesUserCN;
        }

        public String getCatchesUser() {
            return catchesUser;
        }

        public void setCatchesUser(String catchesUser) {
            this.catchesUser = catchesUser;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }
    }

    /**
     * remindExpireDays is a String rather than a number, so any conversion and its failure
     * handling belong to the caller.
     */
    public class WeatherRemindBean implements Serializable {
        private String remindExpireDays;

        public String getRemindExpireDays() {
            return remindExpireDays;
        }

        public void setRemindExpireDays(String remindExpireDays) {
            this.remindExpireDays = remindExpireDays;
        }
    }

    /**
     * Each entry pairs a name with an sc value, both as plain strings.
     */
    public class SpecialThanksBean implements Serializable {
        private String name;
        private String sc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSc() {
            return sc;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }
    }

    /**
     * Holds three strings: mobile, vcode and maxVersion. maxVersion is text, so comparing versions
     * needs parsing by the caller.
     */
    public class IosLoginCertificationBean implements Serializable {
        private String mobile;
        private String vcode;
        private String maxVersion;


        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getVcode() {
            return vcode;
        }

        public void setVcode(String vcode) {
            this.vcode = vcode;
        }

        public String getMaxVersion() {
            return maxVersion;
        }

        public void setMaxVersion(String maxVersion) {
            this.maxVersion = maxVersion;
        }
    }

    /**
     * The underscored field names zh_Hans and zh_Hant are part of the serialized form, so renaming
     * them breaks compatibility with data already written. Any language left unset stays null.
     */
    public class ShareGlobalTideBean implements Serializable {
        private LanguageBean zh_Hans;
        private LanguageBean zh_Hant;
        private LanguageBean en;
        private LanguageBean ja;

        public LanguageBean getZh_Hans() {
            return zh_Hans;
        }

        public void setZh_Hans(LanguageBean zh_Hans) {
            this.zh_Hans = zh_Hans;
        }

        public LanguageBean getZh_Hant() {
            return zh_Hant;
        }

        public void setZh_Hant(LanguageBean zh_Hant) {
            this.zh_Hant = zh_Hant;
        }

        public LanguageBean getEn() {
            return en;
        }

        public void setEn(LanguageBean en) {
            this.en = en;
        }

        public LanguageBean getJa() {
            return ja;
        }

        public void setJa(LanguageBean ja) {
            this.ja = ja;
        }
    }

    public class ShowThirdAd implements Serializable {
        /**
         * Package-private int that defaults to 0 when never set.
         */
        int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }


}
