/*
 * Models a response envelope that pairs an integer code with a DataBean describing one user: ids
 * and registration details, device and app strings, VIP and spot counters, purchased offline
 * packages, reward entries and reminder switches. The nested types are inner, not static, classes,
 * so each instance is tied to an enclosing one: a DataBean to a MyInformation, SettingsEntity,
 * RegInfoEntity and RewardsListBean to a DataBean, and RewardBean to a RewardsListBean.
 * RewardsListBean also implements MultiItemEntity, so reward entries can feed a multi-type list
 * adapter directly, each supplying its own item type.
 */
package com.brivanex.module.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Both top-level fields are plain values with default getters and setters; nothing here checks
 * code before data is read, so callers decide how to treat a nonzero code or a null data.
 */
public class MyInformation implements Serializable {

    /**
     * code : 0
     * data : {"userno":10000,"offLinePackagesBoughtList":[{"userno":10000,"usd":1.99,"cny":12,"tier":2,"createtime":1576151569904},{"userno":10000,"usd":2.99,"cny":18,"tier":3,"createtime":1576224487963}],"maxSpotCount":100,"hasc":"","settings":{"units":{"distance":0,"temp":0,"airpressure":0}},"regtime":1573612503000,"device":"魅族A5","system":"Android 7.0","status":0,"avatar":"","birthday":null,"gender":0,"regInfo":{"device":"魅族A5","system":"Android 7.0","version":"3.4.4.191202.guide"},"appVersion":"3.4.4.191202.guide","catchesHasc":"","vipExpireTime":0,"spotsCollectedCount":0,"isVip":0,"rewardsList":[{"reward":{"rewardKey":"key_collecting_1_spots","spotsCollectedCounts":1,"rewardVipDays":7,"rewardSpotsCounts":0},"hasGotReward":0,"itemType":0},{"reward":{"rewardKey":"key_collecting_10_spots","spotsCollectedCounts":10,"rewardVipDays":30,"rewardSpotsCounts":0},"hasGotReward":0,"itemType":0},{"reward":{"rewardKey":"key_collecting_50_spots","spotsCollectedCounts":50,"rewardVipDays":0,"rewardSpotsCounts":20},"hasGotReward":0,"itemType":0}],"remindSetting":{"big-marker-remind":0,"sea-close-remind":0,"collect-spot-remind":0,"bait-use-remind":0,"reach-place-remind":0,"use-eye-remind":0},"placeRemind":0,"isRegister":1,"pos":{"distance":10}}
     */

    private int code;
    /**
     * Stays null until set, so getData().getUserno() throws NullPointerException on an envelope
     * whose data was never filled.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being an inner class, a DataBean made outside MyInformation needs an enclosing instance, as
     * in info.new DataBean(), and keeps a hidden reference to it; serializing a DataBean writes
     * that enclosing MyInformation too, which is Serializable.
     */
    public class DataBean implements Serializable {
        /**
         * userno : 10000
         * offLinePackagesBoughtList : [{"userno":10000,"usd":1.99,"cny":12,"tier":2,"createtime":1576151569904},{"userno":10000,"usd":2.99,"cny":18,"tier":3,"createtime":1576224487963}]
         * maxSpotCount : 100
         * hasc :
         * settings : {"units":{"distance":0,"temp":0,"airpressure":0}}
         * regtime : 1573612503000
         * device : 魅族A5
         * system : Android 7.0
         * status : 0
         * avatar :
         * birthday : null
         * gender : 0
         * regInfo : {"device":"魅族A5","system":"Android 7.0","version":"3.4.4.191202.guide"}
         * appVersion : 3.4.4.191202.guide
         * catchesHasc :
         * vipExpireTime : 0
         * spotsCollectedCount : 0
         * isVip : 0
         * rewardsList : [{"reward":{"rewardKey":"key_collecting_1_spots","spotsCollectedCounts":1,"rewardVipDays":7,"rewardSpotsCounts":0},"hasGotReward":0,"itemType":0},{"reward":{"rewardKey":"key_collecting_10_spots","spotsCollectedCounts":10,"rewardVipDays":30,"rewardSpotsCounts":0},"hasGotReward":0,"itemType":0},{"reward":{"rewardKey":"key_collecting_50_spots","spotsCollectedCounts":50,"rewardVipDays":0,"rewardSpotsCounts":20},"hasGotReward":0,"itemType":0}]
         * remindSetting : {"big-marker-remind":0,"sea-close-remind":0,"collect-spot-remind":0,"bait-use-remind":0,"reach-place-remind":0,"use-eye-remind":0}
         * placeRemind : 0
         * isRegister : 1
         * pos : {"distance":10}
         */

        private long userno;
        /**
         * The sample payload above shows 100 here; the class sets no limit itself and accepts any
         * int.
         */
        private int maxSpotCount;
        private String hasc;
        private SettingsEntity settings;
        private long regtime;
        /**
         * The top-level ipaddr, device and system mirror same-named fields in RegInfoEntity; the
         * two copies are set independently and no accessor keeps them in step.
         */
        private String ipaddr;
        private String device;
        private String system;
        private int status;
        private String nickname;
        private String avatar;
        /**
         * Typed Object, so any value can be stored; the sample carries null, and readers must
         * check the runtime type before casting.
         */
        private Object birthday;
        private int gender;
        private RegInfoEntity regInfo;
        private String appVersion;
        private String catchesHasc;
        /**
         * Stored as long while setVipExpireTime takes an int, which is widened on assignment, so
         * values set through that setter stay within int range.
         */
        private long vipExpireTime;
        /**
         * Stored as int while getSpotsCollectedCount returns long, so the getter widens the value;
         * assigning its result back to an int needs a cast.
         */
        private int spotsCollectedCount;
        private int isVip;
        private int placeRemind;
        private int isRegister;
        private String poslocation;
        private String accessToken;
        public int getMaxSpotCount() {
            return maxSpotCount;
        }

        public void setMaxSpotCount(int maxSpotCount) {
            this.maxSpotCount = maxSpotCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or clearing the result
         * changes this bean; it is null until set.
         */
        public List<BuyOffLinePackages> getOffLinePackagesBoughtList() {
            return offLinePackagesBoughtList;
        }

        public void setOffLinePackagesBoughtList(List<BuyOffLinePackages> offLinePackagesBoughtList) {
            this.offLinePackagesBoughtList = offLinePackagesBoughtList;
        }

        /**
         * Declared after its accessors; field position has no effect on them. Elements are
         * BuyOffLinePackages, matching the offLinePackagesBoughtList array in the sample payload.
         */
        private List<BuyOffLinePackages> offLinePackagesBoughtList;

        private List<RewardsListBean> rewardsList;
        /**
         * A map rather than fields holds the reminder switches, so keys with hyphens such as
         * big-marker-remind fit without matching Java names; get on an absent key returns null,
         * and unboxing that into an int throws NullPointerException.
         */
        private Map<String,Integer> remindSetting;

        public long getUserno() {
            return userno;
        }

        public void setUserno(long userno) {
            this.userno = userno;
        }

        public String getPoslocation() {
            return poslocation;
        }

        public void setPoslocation(String poslocation) {
            this.poslocation = poslocation;
        }

        public String getHasc() {
            return hasc;
        }

        public void setHasc(String hasc) {
            this.hasc = hasc;
        }

        public SettingsEntity getSettings() {
            return settings;
        }

        public void setSettings(SettingsEntity settings) {
            this.settings = settings;
        }

        public long getRegtime() {
            return regtime;
        }

        public void setRegtime(long regtime) {
            this.regtime = regtime;
        }

        public String getIpaddr() {
            return ipaddr;
        }

        public void setIpaddr(String ipaddr) {
            this.ipaddr = ipaddr;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public RegInfoEntity getRegInfo() {
            return regInfo;
        }

        public void setRegInfo(RegInfoEntity regInfo) {
            this.regInfo = regInfo;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getCatchesHasc() {
            return catchesHasc;
        }

        public void setCatchesHasc(String catchesHasc) {
            this.catchesHasc = catchesHasc;
        }

        public long getVipExpireTime() {
            return vipExpireTime;
        }

        public void setVipExpireTime(int vipExpireTime) {
            this.vipExpireTime = vipExpireTime;
        }

        public long getSpotsCollectedCount() {
            return spotsCollectedCount;
        }

        public void setSpotsCollectedCount(int spotsCollectedCount) {
            this.spotsCollectedCount = spotsCollectedCount;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public List<RewardsListBean> getRewardsList() {
            return rewardsList;
        }

        public void setRewardsList(List<RewardsListBean> rewardsList) {
            this.rewardsList = rewardsList;
        }

        /**
         * Returns the live map, so put or remove on the result edits this bean's settings
         * directly.
         */
        public Map<String, Integer> getRemindSetting() {
            return remindSetting;
        }

        public void setRemindSetting(Map<String, Integer> remindSetting) {
            this.remindSetting = remindSetting;
        }

        public int getPlaceRemind() {
            return placeRemind;
        }

        public void setPlaceRemind(int placeRemind) {
            this.placeRemind = placeRemind;
        }

        public int getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(int isRegister) {
            this.isRegister = isRegister;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        /**
         * Inner class of DataBean wrapping only the units object; creating one needs a DataBean
         * instance, as in data.new SettingsEntity().
         */
        public class SettingsEntity implements Serializable {
            /**
             * units : {"distance":0,"temp":0,"airpressure":0}
             */

            private Units units;

            public Units getUnits() {
                return units;
            }

            public void setUnits(Units units) {
                this.units = units;
            }

        }

        /**
         * Holds registration-time device details; beyond the three keys in the sample it also has
         * ipaddr and appid, which stay null when absent.
         */
        public class RegInfoEntity implements Serializable {
            /**
             * device : 魅族A5
             * system : Android 7.0
             * version : 3.4.4.191202.guide
             */

            private String ipaddr;
            private String device;
            private String appid;
            private String system;
            private String version;

            public String getIpaddr() {
                return ipaddr;
            }

            public void setIpaddr(String ipaddr) {
                this.ipaddr = ipaddr;
            }

            public String getDevice() {
                return device;
            }

            public void setDevice(String device) {
                this.device = device;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getSystem() {
                return system;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }

        /**
         * One reward row: hasGotReward and itemType are separate ints and setting one never
         * updates the other, so marking a reward as taken through setHasGotReward leaves the row's
         * item type, and so its list layout, unchanged.
         */
        public class RewardsListBean implements MultiItemEntity, Serializable {
            /**
             * These constants share the values 0 and 1 with RewardsListBeans.UNCLAIMED and
             * BROUGHT, so item types taken from either class compare equal.
             */
            public static final int UNCLAIMED = 0;
            public static final int BROUGHT = 1;
            /**
             * Public, so it can be written directly as well as through setItemType; both paths
             * change what getItemType reports.
             */
            public int itemType;

            public int getHasGotReward() {
                return hasGotReward;
            }

            public void setHasGotReward(int hasGotReward) {
                this.hasGotReward = hasGotReward;
            }

            /**
             * It is 0 in every sample entry; the class attaches no meaning to other values.
             */
            private int hasGotReward;
            /**
             * reward : {"rewardKey":"key_collecting_1_spots","spotsCollectedCounts":1,"rewardVipDays":7,"rewardSpotsCounts":0}
             * hasGotReward : 0
             * itemType : 0
             */

            private RewardBean reward;

            /**
             * The only constructor, so every instance starts with an explicit item type; reward
             * and hasGotReward start as null and 0 until set.
             */
            public RewardsListBean(int itemType) {
                this.itemType = itemType;
            }


            public RewardBean getReward() {
                return reward;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            /**
             * Implements MultiItemEntity; a multi-type adapter calls this for each row to choose
             * the layout registered for that type.
             */
            @Override
            public int getItemType() {
                return itemType;
            }


            /**
             * Inner class of RewardsListBean, so building one needs a chain of enclosing instances
             * up to MyInformation. In the sample, the entry with spotsCollectedCounts 10 has
             * rewardVipDays 30 and rewardSpotsCounts 0, while the one with 50 has rewardVipDays 0
             * and rewardSpotsCounts 20.
             */
            public class RewardBean implements Serializable {
                /**
                 * rewardKey : key_collecting_1_spots
                 * spotsCollectedCounts : 1
                 * rewardVipDays : 7
                 * rewardSpotsCounts : 0
                 */

                private String rewardKey;
                private int spotsCollectedCounts;
                private int rewardVipDays;
                private int rewardSpotsCounts;

                public String getRewardKey() {
                    return rewardKey;
                }

                public void setRewardKey(String rewardKey) {
                    this.rewardKey = rewardKey;
                }

                public int getSpotsCollectedCounts() {
                    return spotsCollectedCounts;
                }

                public void setSpotsCollectedCounts(int spotsCollectedCounts) {
                    this.spotsCollectedCounts = spotsCollectedCounts;
                }

                public int getRewardVipDays() {
                    return rewardVipDays;
                }

                public void setRewardVipDays(int rewardVipDays) {
                    this.rewardVipDays = rewardVipDays;
                }

                public int getRewardSpotsCounts() {
                    return rewardSpotsCounts;
                }

                public void setRewardSpotsCounts(int rewardSpotsCounts) {
                    this.rewardSpotsCounts = rewardSpotsCounts;
                }
            }
        }
    }
}
