// Stand-in for the slider captcha library's CaptchaBean: the puzzle that GET /v1/email/captcha
// gives, with the fields the login screen's captcha dialog reads.
package com.luozm.captcha.entitys;

public class CaptchaBean {
    public String token;
    public int width;
    public int height;
    public int blockSize;
    public int x;
    public int y;
}
