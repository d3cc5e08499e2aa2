// Stand-in for the notch tools library: what fullScreenUseStatus found out about the screen's top edge.
package notchtools.geek.com.notchtools.core;

public class NotchProperty {
    private boolean notch;
    private int notchHeight;
    private int marginTop;

    public boolean isNotch() {
        return notch;
    }

    public void setNotch(boolean notch) {
        this.notch = notch;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
}
