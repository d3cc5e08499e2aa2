// Stand-in for the slider captcha library's CaptchaBean: the data of GET /v1/email/captcha as the
// app's Api declares it. No code of the app reads its fields, so it has none.
package com.luozm.captcha.entitys;

public class CaptchaBean {
}
