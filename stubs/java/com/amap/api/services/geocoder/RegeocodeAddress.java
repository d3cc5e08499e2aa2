// Stand-in for the AMap SDK: the address found for a point: the nearest place of the stand-in table, and the places within the radius as AOIs.
package com.amap.api.services.geocoder;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final List<AoiItem> aois;

    public RegeocodeAddress(String formatAddress, String city, String district, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.aois = aois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
