// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, hackware1993/MagicIndicator), written from this app's calls.
package net.lucode.hackware.magicindicator.abs;

/** What a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows: it follows the pager's events. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
