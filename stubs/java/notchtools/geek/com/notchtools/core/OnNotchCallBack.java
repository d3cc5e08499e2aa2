// Stand-in for the notch tools library: the callback of NotchTools.fullScreenUseStatus.
package notchtools.geek.com.notchtools.core;

public interface OnNotchCallBack {
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
