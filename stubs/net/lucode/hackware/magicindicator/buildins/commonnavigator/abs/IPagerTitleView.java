// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
// title told when its page is selected, left or entered.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs 0 to 1 while the page at index is being left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs 0 to 1 while the page at index is being entered. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
