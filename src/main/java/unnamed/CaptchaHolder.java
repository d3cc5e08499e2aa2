/*
 * Holds a reference to a Captcha view supplied at construction.
 */
package unnamed;

import com.luozm.captcha.Captcha;

public final class CaptchaHolder {
    public final Captcha captchaView;

    public CaptchaHolder(Captcha captcha) {
        this.captchaView = captcha;
    }
}
