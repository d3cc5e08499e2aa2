package com.brivanex.abp.home.bean;

/**
 * One selectable map point type. mapPointType must use the 0..15 numbering below, which
 * MapSettingAdapter maps to icons and titles.
 */
public class MapSettingBean {

    /**
     * 钓点类型（0我的钓点 1城市 2岛屿 3湖泊  4港口 5池塘 6水溪 7江河 8沙滩 9码头 10海堤 11海礁 12外礁 13沉船 14油井 15监测点）
     */
    private int mapPointType;
    //是否选中
    private boolean selected;

    public int getMapPointType() {
        return mapPointType;
    }

    public void setMapPointType(int mapPointType) {
        this.mapPointType = mapPointType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
