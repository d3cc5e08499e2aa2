/* Stand-in for ShareSDK's one-key share themes (not served by any registry): the theme's name only. */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
