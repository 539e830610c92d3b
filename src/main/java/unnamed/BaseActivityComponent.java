/*
 * Abstract base that only declares many listener and injector interfaces at once.
 */
package unnamed;

public abstract class BaseActivityComponent implements zs, se0, Callback, BuyVipEntryPoint, vf, uk, ks, zu, yx, PlayVideoActivityInjector, v60, b70, fa0, xe, bg, hf0, wf0, lf0, uc, g8, ff0, XbqVipActivityInjector, xx, ze0, SettingActivityListener, jc.a, hh.a, si {
}
