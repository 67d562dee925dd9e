// Stands in for MagicIndicator's IPagerTitleView (library not served by any registry): one tab
// title of a CommonNavigator, told when it is selected and how far the page has moved to or from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The page sits between this title (on the left) and the next; leavePercent is how far it has
     * moved towards the next, 0 to 1.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * The page sits between the previous title and this one (on the right); enterPercent is how far
     * it has moved towards this one, 0 to 1.
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
